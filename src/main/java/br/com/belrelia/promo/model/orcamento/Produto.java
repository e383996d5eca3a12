/*
 * Gathers one product of a budget line in plain fields with no serialization annotations. The
 * constructor fixes the code, price, quantity and description; classification, batch, stock,
 * validity and the extra prices arrive later through setters.
 */
package br.com.belrelia.promo.model.orcamento;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Produto de um item do orçamento como é enviado ao Linx Promo: preço, quantidade e a
 * classificação que o servidor de vendas devolve (marca, fabricante, níveis, lote).
 */
public class Produto {

    private int cdProd;
    /**
     * valor, valorTabela and valorLiquido are BigDecimal, so prices stay exact to the cent.
     */
    private BigDecimal valor;
    private int quantidade;
    /**
     * dsProd, like quantidade, has only a getter, so the value passed to the constructor stays.
     */
    private String dsProd;
    private String marca;
    private String codigoBarras;
    private String fabricante;
    private String departamento;
    private String familia;
    private String linha;
    private String categoria;
    private String subCategoria;
    private String nrLote;
    /**
     * estoque is an Integer and may be null, unlike the primitive fields, which default to 0 or
     * false.
     */
    private Integer estoque;
    /**
     * dtValid is a mutable java.util.Date; getDtValid returns this same object, so changing it
     * through the getter changes the product.
     */
    private Date dtValid;
    /**
     * applyCatalogRedeem is a primitive boolean, so it reads false unless set to true.
     */
    private boolean applyCatalogRedeem;
    /**
     * flagDescReceita is an int flag that reads 0 until set.
     */
    private int flagDescReceita;
    private BigDecimal valorTabela;
    private BigDecimal valorLiquido;
    /**
     * cdFilial reads 0 until setCdFilial is called.
     */
    private int cdFilial;

    /**
     * There is no no-argument constructor, so every Produto starts from these four values.
     */
    public Produto(int cdProd, BigDecimal valor, int quantidade, String dsProd) {
        this.cdProd = cdProd;
        this.valor = valor;
        this.quantidade = quantidade;
        this.dsProd = dsProd;
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * Fixed at construction; a different quantity needs a new Produto.
     */
    public int getQuantidade() {
        return quantidade;
    }

    public String getDsProd() {
        return dsProd;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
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

    public String getNrLote() {
        return nrLote;
    }

    public void setNrLote(String nrLote) {
        this.nrLote = nrLote;
    }

    public Integer getEstoque() {
        return estoque;
    }

    public void setEstoque(Integer estoque) {
        this.estoque = estoque;
    }

    public Date getDtValid() {
        return dtValid;
    }

    public void setDtValid(Date dtValid) {
        this.dtValid = dtValid;
    }

    public boolean isApplyCatalogRedeem() {
        return applyCatalogRedeem;
    }

    public void setApplyCatalogRedeem(boolean applyCatalogRedeem) {
        this.applyCatalogRedeem = applyCatalogRedeem;
    }

    public int getFlagDescReceita() {
        return flagDescReceita;
    }

    public void setFlagDescReceita(int flagDescReceita) {
        this.flagDescReceita = flagDescReceita;
    }

    public void setValorTabela(BigDecimal valorTabela) {
        this.valorTabela = valorTabela;
    }

    /**
     * valorLiquido is independent of valor; nothing here derives one from the other, for example
     * by applying a discount.
     */
    public BigDecimal getValorLiquido() {
        return valorLiquido;
    }

    public void setValorLiquido(BigDecimal valorLiquido) {
        this.valorLiquido = valorLiquido;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }
}
