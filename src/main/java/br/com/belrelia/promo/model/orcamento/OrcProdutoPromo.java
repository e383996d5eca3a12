/*
 * Mutable holder for one item's promotion data: a Produto and sequence number, voucher and barcode
 * strings, discount figures, and separate lists for promotions, suggestions, catalogue promotions,
 * point exchanges and benefits. Every list starts empty and both totals start at zero, while the
 * other fields stay null or false until a constructor or setter fills them. Setters and getters
 * pass the list references themselves, so the caller and this object share the same list. The
 * adiciona methods append to a list, first recreating it if a setter left it null, and
 * getBeneficioByType filters the benefit list by class.
 */
package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrcProdutoPromo {

    private Produto produto;
    private Integer seq;
    private String codigoVoucher;
    private String barCode;
    private String nomePromo;
    private BigDecimal valorDesconto;
    private Boolean aplicado;
    private boolean isPromo;
    private boolean isSugestao;
    /**
     * Unlike valorDesconto, which stays null until set, both totals read as zero on a freshly
     * built object.
     */
    private BigDecimal totalDescontos = BigDecimal.ZERO;
    private BigDecimal totalProduto = BigDecimal.ZERO;
    /**
     * Each list starts empty, but its setter accepts null; the matching adiciona method then
     * replaces the null with a new empty list before adding.
     */
    private List<PromocaoPromo> promocaoList = new ArrayList();
    private List<SugestaoPromo> sugestaoList = new ArrayList();
    private List<PromocaoPromo> promoCatalogoList = new ArrayList();
    private List<PromocaoPromo> trocaPontosList = new ArrayList();
    private List<Beneficio> beneficioList = new ArrayList();
    private String codigoBarraProduto;
    private String tipoBrinde;
    
    public OrcProdutoPromo() {
    }

    public OrcProdutoPromo(Produto produto) {
        this.produto = produto;
    }

    public OrcProdutoPromo(Produto produto, Integer seq) {
        this.produto = produto;
        this.seq = seq;
    }

    /**
     * Voucher-only constructor: produto and seq stay null and every list stays empty.
     */
    public OrcProdutoPromo(String codigoVoucher, String barCode, Boolean aplicado) {
        this.codigoVoucher = codigoVoucher;
        this.barCode = barCode;
        this.aplicado = aplicado;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getCodigoVoucher() {
        return codigoVoucher;
    }

    public void setCodigoVoucher(String codigoVoucher) {
        this.codigoVoucher = codigoVoucher;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Boolean getAplicado() {
        return aplicado;
    }

    public void setAplicado(Boolean aplicado) {
        this.aplicado = aplicado;
    }

    public boolean isIsPromo() {
        return isPromo;
    }

    public void setIsPromo(boolean isPromo) {
        this.isPromo = isPromo;
    }

    public List<PromocaoPromo> getPromocaoList() {
        return promocaoList;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show through this object.
     */
    public void setPromocaoList(List<PromocaoPromo> promocaoList) {
        this.promocaoList = promocaoList;
    }

    /**
     * No null check on promo, so null elements and duplicates can enter the list; only a null list
     * is guarded against.
     */
    public void adicionaPromocao(PromocaoPromo promo) {
        if(promocaoList == null) promocaoList = new ArrayList();
        promocaoList.add(promo);
    }

    public String getNomePromo() {
        return nomePromo;
    }

    public void setNomePromo(String nomePromo) {
        this.nomePromo = nomePromo;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public BigDecimal getTotalDescontos() {
        return totalDescontos;
    }

    public void setTotalDescontos(BigDecimal totalDescontos) {
        this.totalDescontos = totalDescontos;
    }

    public BigDecimal getTotalProduto() {
        return totalProduto;
    }

    public void setTotalProduto(BigDecimal totalProduto) {
        this.totalProduto = totalProduto;
    }

    public String getCodigoBarraProduto() {
        return codigoBarraProduto;
    }

    public void setCodigoBarraProduto(String codigoBarraProduto) {
        this.codigoBarraProduto = codigoBarraProduto;
    }

    public List<SugestaoPromo> getSugestaoList() {
        return sugestaoList;
    }

    public void setSugestaoList(List<SugestaoPromo> sugestaoList) {
        this.sugestaoList = sugestaoList;
    }

    /**
     * Same rule as adicionaPromocao: a null promo is kept, and a null list is recreated first.
     */
    public void adicionaSugestao(SugestaoPromo promo) {
        if(sugestaoList == null) sugestaoList = new ArrayList();
        sugestaoList.add(promo);
    }

    public boolean isIsSugestao() {
        return isSugestao;
    }

    public void setIsSugestao(boolean isSugestao) {
        this.isSugestao = isSugestao;
    }

    public String getTipoBrinde() {
        return tipoBrinde;
    }

    public void setTipoBrinde(String tipoBrinde) {
        this.tipoBrinde = tipoBrinde;
    }

    public List<PromocaoPromo> getPromoCatalogoList() {
        return promoCatalogoList;
    }

    public void setPromoCatalogoList(List<PromocaoPromo> promoCatalogoList) {
        this.promoCatalogoList = promoCatalogoList;
    }

    /**
     * Same append rule as adicionaPromocao, applied to the catalogue promotion list.
     */
    public void adicionaPromoCatalogo(PromocaoPromo promo) {
        if(promoCatalogoList == null) promoCatalogoList = new ArrayList();
        promoCatalogoList.add(promo);
    }

    public List<PromocaoPromo> getTrocaPontosList() {
        return trocaPontosList;
    }

    public void setTrocaPontosList(List<PromocaoPromo> trocaPontosList) {
        this.trocaPontosList = trocaPontosList;
    }

    /**
     * Same append rule as adicionaPromocao, applied to the point-exchange list.
     */
    public void adicionaTrocaPontos(PromocaoPromo promo) {
        if(trocaPontosList == null) trocaPontosList = new ArrayList();
        trocaPontosList.add(promo);
    }
    
    public List<Beneficio> getBeneficioList() {
        return beneficioList;
    }

    public void setBeneficioList(List<Beneficio> beneficioList) {
        this.beneficioList = beneficioList;
    }
    
    /**
     * Unlike the other adiciona methods here, a null benefit is dropped silently, so this path
     * never adds a null entry.
     */
    public void adicionaBeneficio(Beneficio beneficio) {
    	if(beneficio == null) return;
    	
    	if(beneficioList == null) beneficioList = new ArrayList<>();
    	beneficioList.add(beneficio);
    }

    /**
     * Walks beneficioList in order and keeps each element that is an instance of c, subclasses
     * included; the unchecked cast cannot fail because isInstance has already passed, and null
     * elements are skipped since isInstance(null) is false. For example [Brinde, ValeVoucher,
     * Brinde] with Brinde.class gives both Brinde objects in their original order, and a class
     * with no match gives an empty list. beneficioList must be non-null here, because the loop
     * does not recreate it the way adicionaBeneficio does.
     */
    public <E extends Beneficio> List<E> getBeneficioByType(Class<E> c) {
        List<E> list = new ArrayList<>();
        for (Beneficio beneficio : beneficioList) {
            if(c.isInstance(beneficio))
                list.add((E) beneficio);
        }
        return list;
    }

    /**
     * Prints only some fields: produto, codigoBarraProduto, tipoBrinde, isSugestao and the
     * catalogue, point-exchange and benefit lists are left out. Null fields print as null, and the
     * two lists print through their elements' toString.
     */
    @Override
    public String toString() {
        return "OrcProdutoPromo{" +
                "seq=" + seq +
                ", codigoVoucher=" + codigoVoucher +
                ", barCode=" + barCode +
                ", nomePromo=" + nomePromo +
                ", valorDesconto=" + valorDesconto +
                ", aplicado=" + aplicado +
                ", isPromo=" + isPromo +
                ", totalDescontos=" + totalDescontos +
                ", totalProduto=" + totalProduto +
                ", sugestaoList=" + sugestaoList +
                ", promocaoList=" + promocaoList +
                " '}'";
    }
}
