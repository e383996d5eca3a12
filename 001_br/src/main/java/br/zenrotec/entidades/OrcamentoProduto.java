package br.zenrotec.entidades;

/**
 * Produto de um item do pedido, com o preço de tabela e o desconto.
 */
public class OrcamentoProduto {

    private int cdProd;
    private String dsProd;
    private float vlrTabela;
    private float percDesc;
    private double quantidadeEstoque;
    private Object receita;
    private int tpDesconto;
    private String dsDesconto;
    private int flagRequerReceit;

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public String getDsProd() {
        return dsProd;
    }

    public void setDsProd(String dsProd) {
        this.dsProd = dsProd;
    }

    public float getVlrTabela() {
        return vlrTabela;
    }

    public void setVlrTabela(float vlrTabela) {
        this.vlrTabela = vlrTabela;
    }

    public float getPercDesc() {
        return percDesc;
    }

    public void setPercDesc(float percDesc) {
        this.percDesc = percDesc;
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

    public int getTpDesconto() {
        return tpDesconto;
    }

    public void setTpDesconto(int tpDesconto) {
        this.tpDesconto = tpDesconto;
    }

    public String getDsDesconto() {
        return dsDesconto;
    }

    public void setDsDesconto(String dsDesconto) {
        this.dsDesconto = dsDesconto;
    }

    public int getFlagRequerReceit() {
        return flagRequerReceit;
    }

    public void setFlagRequerReceit(int flagRequerReceit) {
        this.flagRequerReceit = flagRequerReceit;
    }
}
