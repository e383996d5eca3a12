package br.zenrotec.core.enums;

/**
 * Nível de um parâmetro: da filial, da empresa ou os dois (filial primeiro).
 */
public enum ETpParametro {
    /**
     * These have no codes, so anything stored depends on the name or the ordinal.
     */
    AMBOS, FILIAL, EMPRESA
}
