/*
 * Holds one sales-order line: company, branch and int product code, xpedItem, an ordGrava
 * position, quantity and value amounts, and two untyped slots, lotes and receita. PedidoVenda
 * matches lines by cdProd alone, so two items with the same product count as the same line there,
 * whatever their other fields hold.
 */
package br.zenrotec.entidades.estoque;

import java.math.BigDecimal;

/**
 * Linha de um pedido de venda (pré-fatura).
 */
public class PedidoVendaItem {

    private int cdEmp;
    private int cdFilial;
    /**
     * This is the key that PedidoVenda.getItem compares with ==. As a primitive int it defaults to
     * 0, so items that never had a product set all match one another.
     */
    private int cdProd;
    private String xpedItem;
    private int ordGrava;
    /**
     * Every BigDecimal amount stays null until set. No relation between qtIt, vlrIt, vlrDesc,
     * percDesc and vlrTotIt is computed or checked here.
     */
    private BigDecimal qtIt;
    private BigDecimal vlrIt;
    private BigDecimal vlrProdPed;
    private BigDecimal vlrDesc;
    private BigDecimal percDesc;
    private BigDecimal vlrTotIt;
    /**
     * The example reads this from the first two lines of the order and prints it next to the
     * order's vlrFrete.
     */
    private BigDecimal vlrProdFrete;
    private BigDecimal qtEstAnt;
    /**
     * Typed as Object, so callers must cast when reading, and the compiler checks nothing about
     * what is stored.
     */
    private Object lotes;
    private Object receita;

    public PedidoVendaItem() {
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public String getXpedItem() {
        return xpedItem;
    }

    public void setXpedItem(String xpedItem) {
        this.xpedItem = xpedItem;
    }

    public int getOrdGrava() {
        return ordGrava;
    }

    public void setOrdGrava(int ordGrava) {
        this.ordGrava = ordGrava;
    }

    public BigDecimal getQtIt() {
        return qtIt;
    }

    public void setQtIt(BigDecimal qtIt) {
        this.qtIt = qtIt;
    }

    public BigDecimal getVlrIt() {
        return vlrIt;
    }

    public void setVlrIt(BigDecimal vlrIt) {
        this.vlrIt = vlrIt;
    }

    public BigDecimal getVlrProdPed() {
        return vlrProdPed;
    }

    public void setVlrProdPed(BigDecimal vlrProdPed) {
        this.vlrProdPed = vlrProdPed;
    }

    public BigDecimal getVlrDesc() {
        return vlrDesc;
    }

    public void setVlrDesc(BigDecimal vlrDesc) {
        this.vlrDesc = vlrDesc;
    }

    public BigDecimal getPercDesc() {
        return percDesc;
    }

    public void setPercDesc(BigDecimal percDesc) {
        this.percDesc = percDesc;
    }

    public BigDecimal getVlrTotIt() {
        return vlrTotIt;
    }

    public void setVlrTotIt(BigDecimal vlrTotIt) {
        this.vlrTotIt = vlrTotIt;
    }

    public BigDecimal getVlrProdFrete() {
        return vlrProdFrete;
    }

    public void setVlrProdFrete(BigDecimal vlrProdFrete) {
        this.vlrProdFrete = vlrProdFrete;
    }

    public BigDecimal getQtEstAnt() {
        return qtEstAnt;
    }

    public void setQtEstAnt(BigDecimal qtEstAnt) {
        this.qtEstAnt = qtEstAnt;
    }

    public Object getLotes() {
        return lotes;
    }

    public void setLotes(Object lotes) {
        this.lotes = lotes;
    }

    public Object getReceita() {
        return receita;
    }

    public void setReceita(Object receita) {
        this.receita = receita;
    }
}
