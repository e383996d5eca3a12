/*
 * A plain holder with a setter and a getter for each of its five values; nothing here computes or
 * checks them, so whoever fills it decides how the EAN match is made.
 */
package br.zenrotec.orcamento.entidade;

import java.math.BigDecimal;

/**
 * Estoque e preço de um produto da filial achado pelo EAN.
 */
public class ProdutoMerck {

    private int cdProd;
    private String descricao;
    private int estoqueLoja;
    /**
     * BigDecimal keeps exact decimal cents, unlike the double prices in ProdutoItem; it stays null
     * until set.
     */
    private BigDecimal vlrSistema;
    /**
     * Keeping the EAN as text preserves leading zeros that an int would drop.
     */
    private String ean;

    public ProdutoMerck() {
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getEstoqueLoja() {
        return estoqueLoja;
    }

    public void setEstoqueLoja(int estoqueLoja) {
        this.estoqueLoja = estoqueLoja;
    }

    public BigDecimal getVlrSistema() {
        return vlrSistema;
    }

    public void setVlrSistema(BigDecimal vlrSistema) {
        this.vlrSistema = vlrSistema;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }
}
