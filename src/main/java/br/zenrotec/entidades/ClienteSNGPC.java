package br.zenrotec.entidades;

/**
 * Cliente da receita no SNGPC: S é o cliente padrão da filial, G qualquer outro.
 */
public enum ClienteSNGPC {
    /**
     * Declaration order fixes ordinal(): S is 0 and G is 1.
     */
    S, G
}
