/*
 * Holds one row of a list of Linx Promo discounts for a loyalty-card customer, and isTitulo
 * decides which group of fields the row uses. A title row fills titulo, tipo and the three
 * per-type totals. A product row fills the product, promotion, points, discount and the order item
 * it came from. No total is summed here, so whatever builds the rows must keep the title totals in
 * line with their product rows.
 */
package br.zenrotec.entidades;

import br.zenrotec.core.enums.TipoDescontoAtivoEnum;

import java.math.BigDecimal;

/**
 * Linha da escolha de desconto Linx Promo com cartão fidelidade (troca de pontos ou catálogo):
 * o título do grupo com os totais, ou um produto com a promoção, os pontos, o desconto e o item
 * do pedido.
 */
public class DescontosAtivosPromo {

    /**
     * This starts false, so a new row counts as a product row until setIsTitulo(true) is called.
     */
    private boolean isTitulo;
    private String titulo;
    private TipoDescontoAtivoEnum tipo;
    /**
     * The BigDecimal fields start null, so callers that sum them must set or null-check each one
     * first.
     */
    private BigDecimal totalPontosTipo;
    private BigDecimal descontosTipo;
    private BigDecimal totalTipo;
    private boolean checked;
    private int cdProd;
    private String dsProd;
    private BigDecimal valorUnitProd;
    private BigDecimal desconto;
    private String nomePromo;
    private BigDecimal pontos;
    private BigDecimal total;
    /**
     * This is the order item this product row refers to. The object is shared with the order, so
     * changes made through it reach the order item itself.
     */
    private OrcamentoItem oi;

    public boolean isIsTitulo() {
        return isTitulo;
    }

    public void setIsTitulo(boolean isTitulo) {
        this.isTitulo = isTitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public TipoDescontoAtivoEnum getTipo() {
        return tipo;
    }

    public void setTipo(TipoDescontoAtivoEnum tipo) {
        this.tipo = tipo;
    }

    public BigDecimal getTotalPontosTipo() {
        return totalPontosTipo;
    }

    public void setTotalPontosTipo(BigDecimal totalPontosTipo) {
        this.totalPontosTipo = totalPontosTipo;
    }

    public BigDecimal getDescontosTipo() {
        return descontosTipo;
    }

    public void setDescontosTipo(BigDecimal descontosTipo) {
        this.descontosTipo = descontosTipo;
    }

    public BigDecimal getTotalTipo() {
        return totalTipo;
    }

    public void setTotalTipo(BigDecimal totalTipo) {
        this.totalTipo = totalTipo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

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

    public BigDecimal getValorUnitProd() {
        return valorUnitProd;
    }

    public void setValorUnitProd(BigDecimal valorUnitProd) {
        this.valorUnitProd = valorUnitProd;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public void setDesconto(BigDecimal desconto) {
        this.desconto = desconto;
    }

    public String getNomePromo() {
        return nomePromo;
    }

    public void setNomePromo(String nomePromo) {
        this.nomePromo = nomePromo;
    }

    public BigDecimal getPontos() {
        return pontos;
    }

    public void setPontos(BigDecimal pontos) {
        this.pontos = pontos;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public OrcamentoItem getOi() {
        return oi;
    }

    public void setOi(OrcamentoItem oi) {
        this.oi = oi;
    }
}
