/*
 * Holds one product's offer price, barcode, classification levels, stock and batch data as get/set
 * pairs with no logic.
 */
package br.zenrotec.entidades;

import java.util.Date;

/**
 * Dados do produto que o servidor de vendas devolve para o Linx Promo: preço de oferta,
 * classificação (marca, fabricante, níveis), estoque e lote.
 */
public class ProdutoLinxPromo {

    private int cdProd;
    /**
     * A float, like OrcamentoProduto.vlrTabela, so a decimal price is held as the nearest binary
     * float value.
     */
    private float vlrOferta;
    private String codigoBarras;
    private String marca;
    private String fabricante;
    /**
     * departamento, familia, linha, categoria and subCategoria are plain strings, and no hierarchy
     * between them is checked.
     */
    private String departamento;
    private String familia;
    private String linha;
    private String categoria;
    private String subCategoria;
    /**
     * An Integer, so null marks stock not supplied, which is different from a stock of 0.
     */
    private Integer estoque;
    /**
     * nrLote and dtValid are independent, so either may be null while the other is set.
     */
    private String nrLote;
    private Date dtValid;

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public float getVlrOferta() {
        return vlrOferta;
    }

    public void setVlrOferta(float vlrOferta) {
        this.vlrOferta = vlrOferta;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public String getLinha() {
        return linha;
    }

    public void setLinha(String linha) {
        this.linha = linha;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getSubCategoria() {
        return subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public Integer getEstoque() {
        return estoque;
    }

    public void setEstoque(Integer estoque) {
        this.estoque = estoque;
    }

    public String getNrLote() {
        return nrLote;
    }

    public void setNrLote(String nrLote) {
        this.nrLote = nrLote;
    }

    /**
     * getDtValid and setDtValid share the Date reference rather than copying it; since Date is
     * mutable, a change the caller makes through either one shows up here.
     */
    public Date getDtValid() {
        return dtValid;
    }

    public void setDtValid(Date dtValid) {
        this.dtValid = dtValid;
    }
}
