/*
 * Two order origins, each carrying a fixed integer code read through getCodigo.
 */
package br.zenrotec.core.enums;

/**
 * Origem do pedido.
 */
public enum ETipoOrigem {
    ECOMMERCE(2), PEDIDO_IQVIA(3);

    private final int codigo;

    ETipoOrigem(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }
}
