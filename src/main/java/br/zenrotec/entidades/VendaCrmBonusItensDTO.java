/*
 * Holds one product line of a sale bound for the CrmBonus send: a text product code, unit price,
 * line total, total discount and quantity. All of them are BigDecimal and null until set.
 */
package br.zenrotec.entidades;

import java.math.BigDecimal;

/**
 * Item de uma venda a enviar ao CRM&amp;Bônus.
 */
public class VendaCrmBonusItensDTO {

    private String cdProd;
    private BigDecimal vlrIt;
    /**
     * In the example data, a line with vlrIt 12.5 and qtIt 2 has totIt 25 and descTotal 0. This
     * class neither computes nor checks that product.
     */
    private BigDecimal totIt;
    private BigDecimal descTotal;
    private BigDecimal qtIt;

    public VendaCrmBonusItensDTO() {
    }

    public String getCdProd() {
        return cdProd;
    }

    public void setCdProd(String cdProd) {
        this.cdProd = cdProd;
    }

    public BigDecimal getVlrIt() {
        return vlrIt;
    }

    public void setVlrIt(BigDecimal vlrIt) {
        this.vlrIt = vlrIt;
    }

    public BigDecimal getTotIt() {
        return totIt;
    }

    public void setTotIt(BigDecimal totIt) {
        this.totIt = totIt;
    }

    public BigDecimal getDescTotal() {
        return descTotal;
    }

    public void setDescTotal(BigDecimal descTotal) {
        this.descTotal = descTotal;
    }

    public BigDecimal getQtIt() {
        return qtIt;
    }

    public void setQtIt(BigDecimal qtIt) {
        this.qtIt = qtIt;
    }
}
