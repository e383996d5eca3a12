package br.zenrotec.orcamento.entidade;

/**
 * Item de uma lista de seleção vinda do servidor: código, descrição e a posição (indice) na lista.
 */
public class ArrayCombo {

    private int codigo;
    private String descricao;
    private String vlrExtra;
    /**
     * indice is the position in the list and codigo the record code. The two need not match, and
     * both start at 0.
     */
    private int indice;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setVlrExtra(String vlrExtra) {
        this.vlrExtra = vlrExtra;
    }

    public int getIndice() {
        return indice;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }
}
