package br.zenrotec.core.util;

/**
 * Listas fixas das telas: as UFs e os conselhos dos prescritores (a posição de cada conselho é o
 * código dele menos 1, o cdTpDoc do Medico).
 */
public class ListasEstaticas {

    public static String[] estados() {
        // A new array is returned on every call, so callers may change it without affecting other
        // screens.
        return new String[]{"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA",
            "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
    }

    public static String[] conselhosRegionais() {
        // Position equals code minus 1, so CRM is 1, CRMV 2 and CRO 3. Inserting an entry shifts
        // the codes of the entries after it.
        return new String[]{"CRM", "CRMV", "CRO"};
    }
}
