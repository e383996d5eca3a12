/*
 * Pairs each financing type with a numeric code: LOJA 4, ADMINISTRADORA 3.
 */
package br.com.belrelia.esitef.model;

public enum ETipoFinacimento {
    LOJA(4), ADMINISTRADORA(3);

    private final int tipo;

    ETipoFinacimento(int tipo) {
        this.tipo = tipo;
    }
}
