package br.zenrotec.entidades;

/**
 * Produto de uma linha do orçamento.
 */
public class OrcamentoProduto {

    private int cdProd;
    private float vlrTabela;
    private double quantidadeEstoque;
    private Object receita;

    public OrcamentoProduto() {
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public float getVlrTabela() {
        return vlrTabela;
    }

    public void setVlrTabela(float vlrTabela) {
        this.vlrTabela = vlrTabela;
    }

    public double getQuantidadeEstoque() {
        return quantidadeEstoque;
    }

    public void setQuantidadeEstoque(double quantidadeEstoque) {
        this.quantidadeEstoque = quantidadeEstoque;
    }

    public Object getReceita() {
        return receita;
    }

    public void setReceita(Object receita) {
        this.receita = receita;
    }

    /** Dois OrcamentoProduto são iguais quando são o mesmo produto. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof OrcamentoProduto && ((OrcamentoProduto) obj).cdProd == cdProd;
    }

    @Override
    public int hashCode() {
        return cdProd;
    }
}
