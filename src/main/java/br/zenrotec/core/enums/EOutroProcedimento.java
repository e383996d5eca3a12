package br.zenrotec.core.enums;

/**
 * Outros procedimentos que pedem a permissão do usuário na filial (servidor de vendas,
 * isAcessoOutrosProcedimentos).
 */
public enum EOutroProcedimento {

    /**
     * The code is 1 while the ordinal is 0, so use getCode().
     */
    CANCELAR_PEDIDO(1);

    private final int code;

    private EOutroProcedimento(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
