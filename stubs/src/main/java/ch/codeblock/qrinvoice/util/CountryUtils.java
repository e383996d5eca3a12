package ch.codeblock.qrinvoice.util;

import java.util.Locale;
import java.util.Set;

/**
 * Stand-in do CountryUtils da biblioteca QR Invoice, escrito a partir de quem o chama
 * (QrInvoiceInitializer): confere um código de país ISO 3166-1 alfa-2 contra a lista do JDK,
 * carregada na primeira chamada.
 */
public class CountryUtils {

    private static Set<String> codigos;

    public static synchronized boolean isValidIsoCode(String codigo) {
        if (codigos == null) {
            codigos = Set.of(Locale.getISOCountries());
        }
        return codigo != null && codigos.contains(codigo);
    }
}
