/*
 * Describes one product line of an order: identity, table price and discount, stock, PBM flags,
 * loyalty points, and prescription data for controlled items. Identity is cdProd alone, because
 * equals and hashCode both use only that field. Two instances with the same code therefore
 * collapse into one in a HashSet or as a HashMap key, whatever their prices or quantities.
 * Prescriptions are held in two places: a single receita, and a list that addReceitasControlados
 * creates on first use.
 */
package br.zenrotec.entidades;

import java.util.ArrayList;
import java.util.List;

/**
 * Produto de um item do pedido, com o preço de tabela e o desconto.
 */
public class OrcamentoProduto {

    private int cdProd;
    private String dsProd;
    /**
     * vlrTabela and percDesc are float, while percDescPosPbm and quantidadeEstoque are double, so
     * mixing them in arithmetic widens the floats to double.
     */
    private float vlrTabela;
    private float percDesc;
    private double quantidadeEstoque;
    /**
     * receita holds one prescription and receitasControlados holds a list; the two are kept apart,
     * and neither setter touches the other.
     */
    private ReceitasControlados receita;
    private boolean isPbm;
    private String eanProduto;
    /** Desconto depois do PBM, em fração (0.10 = 10%). */
    private double percDescPosPbm;

    private boolean flagProdTxEntrega;
    private boolean usoContinuo;
    private float qtdPontoVenda;
    private int lmtProdPontoVenda;
    private int tpDesconto;
    private String dsDesconto;
    /**
     * flagRequerReceit, produtoControlado and flagAgonistas are ints rather than booleans, so any
     * value is accepted and the getters return it unchanged.
     */
    private int flagRequerReceit;
    private int tipoProduto;
    private int produtoControlado;
    private int flagAgonistas;
    private String sngpc;
    /**
     * getReceitasControlados returns this list itself, not a copy, so changes made through it
     * change the product.
     */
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

    public ReceitasControlados getReceita() {
        return receita;
    }

    public void setReceita(ReceitasControlados receita) {
        this.receita = receita;
    }

    /** Dois OrcamentoProduto são iguais quando são o mesmo produto. */
    @Override
    public boolean equals(Object obj) {
        // Only cdProd is compared. A null argument or any non-OrcamentoProduto fails instanceof
        // and gives false, and a subclass instance with the same cdProd counts as equal.
        return obj instanceof OrcamentoProduto && ((OrcamentoProduto) obj).cdProd == cdProd;
    }

    @Override
    public int hashCode() {
        // Returns cdProd itself, matching equals. Changing cdProd while the object sits in a
        // HashSet or as a HashMap key leaves it in the wrong bucket, so lookups and removes stop
        // finding it.
        return cdProd;
    }

    /**
     * With the isIsPbm name, JavaBeans introspection sees a boolean property called isPbm, which
     * pairs with setIsPbm.
     */
    public boolean isIsPbm() {
        return isPbm;
    }

    public void setIsPbm(boolean isPbm) {
        this.isPbm = isPbm;
    }

    public String getEanProduto() {
        return eanProduto;
    }

    public void setEanProduto(String eanProduto) {
        this.eanProduto = eanProduto;
    }

    public double getPercDescPosPbm() {
        return percDescPosPbm;
    }

    public void setPercDescPosPbm(double percDescPosPbm) {
        this.percDescPosPbm = percDescPosPbm;
    }

    public boolean isFlagProdTxEntrega() {
        return flagProdTxEntrega;
    }

    public void setFlagProdTxEntrega(boolean flagProdTxEntrega) {
        this.flagProdTxEntrega = flagProdTxEntrega;
    }

    /** Medicamento de uso contínuo, sujeito a acompanhamento do cliente. */
    public boolean isUsoContinuo() {
        return usoContinuo;
    }

    public void setUsoContinuo(boolean usoContinuo) {
        this.usoContinuo = usoContinuo;
    }

    /** Pontos de fidelidade por unidade vendida. */
    public float getQtdPontoVenda() {
        return qtdPontoVenda;
    }

    public void setQtdPontoVenda(float qtdPontoVenda) {
        this.qtdPontoVenda = qtdPontoVenda;
    }

    /** Quantas unidades do produto, no máximo, pontuam numa venda. */
    public int getLmtProdPontoVenda() {
        return lmtProdPontoVenda;
    }

    public void setLmtProdPontoVenda(int lmtProdPontoVenda) {
        this.lmtProdPontoVenda = lmtProdPontoVenda;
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

    /** As receitas que cobrem o produto no pedido; null enquanto nenhuma o cobre. */
    public List<ReceitasControlados> getReceitasControlados() {
        return receitasControlados;
    }

    /**
     * Creates the list lazily on the first call. There is no duplicate or null check, so the same
     * receita added twice appears twice and a null argument is stored as an element.
     */
    public void addReceitasControlados(ReceitasControlados receitaControlados) {
        if (receitasControlados == null) {
            receitasControlados = new ArrayList<>();
        }
        receitasControlados.add(receitaControlados);
    }
}
