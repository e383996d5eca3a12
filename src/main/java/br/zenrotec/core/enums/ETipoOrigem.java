package br.zenrotec.core.enums;

/**
 * Origem do pedido; ECOMMERCE é o código 2 que ProcessaPreFatura também compara direto.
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
