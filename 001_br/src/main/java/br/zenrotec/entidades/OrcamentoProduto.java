package br.zenrotec.entidades;

import java.util.ArrayList;
import java.util.List;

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
    private int tipoProduto;
    private int produtoControlado;
    private int flagAgonistas;
    private String sngpc;
    private boolean flagProdTxEntrega;
    private List<ReceitasControlados> receitasControlados;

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

    public int getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(int tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    /** 1 quando o produto é controlado (pede receita no SNGPC). */
    public int getProdutoControlado() {
        return produtoControlado;
    }

    public void setProdutoControlado(int produtoControlado) {
        this.produtoControlado = produtoControlado;
    }

    /** 1 quando o produto é um agonista GLP-1 (pede receita). */
    public int getFlagAgonistas() {
        return flagAgonistas;
    }

    public void setFlagAgonistas(int flagAgonistas) {
        this.flagAgonistas = flagAgonistas;
    }

    /** Classe do produto no SNGPC; vazio quando não é controlado. */
    public String getSngpc() {
        return sngpc;
    }

    public void setSngpc(String sngpc) {
        this.sngpc = sngpc;
    }

    public boolean isFlagProdTxEntrega() {
        return flagProdTxEntrega;
    }

    public void setFlagProdTxEntrega(boolean flagProdTxEntrega) {
        this.flagProdTxEntrega = flagProdTxEntrega;
    }

    /** As receitas que cobrem o produto no pedido; null enquanto nenhuma o cobre. */
    public List<ReceitasControlados> getReceitasControlados() {
        return receitasControlados;
    }

    public void addReceitasControlados(ReceitasControlados receitaControlados) {
        if (receitasControlados == null) {
            receitasControlados = new ArrayList<>();
        }
        receitasControlados.add(receitaControlados);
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
