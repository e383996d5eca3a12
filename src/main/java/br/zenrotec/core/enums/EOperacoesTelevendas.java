package br.zenrotec.core.enums;

/**
 * Operações do televendas que pedem a permissão de um supervisor (servidor de vendas,
 * validaOperacao).
 */
public enum EOperacoesTelevendas {

    /**
     * The code, not the ordinal, identifies the operation. Ordinals start at 0.
     */
    EXCLUIR_ITEM_PEDIDO(1, "Excluir item do pedido");

    private final int cdOperacao;
    private final String descricao;

    private EOperacoesTelevendas(int cdOperacao, String descricao) {
        this.cdOperacao = cdOperacao;
        this.descricao = descricao;
    }

    public int getCdOperacao() {
        return cdOperacao;
    }

    @Override
    public String toString() {
        // The description is what combo boxes and string concatenation show, not the constant
        // name.
        return descricao;
    }
}
