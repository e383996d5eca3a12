/*
 * Carries one store sale, keyed by cdEmp, cdFilial and cdVd, along with its customer, buyer, user
 * and payment split and a list of product lines. In the example, VendasCrmBonusDAO returns these
 * for a branch. The caller copies the three keys into a VendaProcessadaCrmBonusDto for send
 * control and reads the item list to count the lines. Every amount is a BigDecimal that starts as
 * null rather than zero, so code that adds amounts must check for null first.
 */
package br.zenrotec.entidades;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Venda da loja a enviar ao CRM&amp;Bônus, com os seus itens.
 */
public class VendaCrmBonusDto {

    private int cdEmp;
    private int cdFilial;
    /**
     * This is an int here but a long in VendaProcessadaCrmBonusDto, so copying it into the control
     * record widens the value without loss.
     */
    private int cdVd;
    /**
     * Holds the sale's date and time in a single LocalDateTime with no time zone attached.
     */
    private LocalDateTime dtVd;
    private int stVd;
    private int cdCli;
    /**
     * No format or length check is made on cgcCpf, nrTelCupom or the other text fields; they are
     * stored as passed.
     */
    private String cgcCpf;
    private String nrTelCupom;
    private String nmComprador;
    private String codModalidade;
    private String nomePOS;
    private String nomeOperadoraCartao;
    private int cdUsu;
    private String nmUsu;
    private int qtdeParcelas;
    /**
     * There is one amount per payment kind, from vlrDinh through vlrConvPbm. This class does not
     * check that they add up to vlrToLiqIt or vlrToBrutoIt.
     */
    private BigDecimal vlrDinh;
    private BigDecimal vlrChqs;
    private BigDecimal vlrPix;
    private BigDecimal vlrCartaoPos;
    private BigDecimal vlrCartaoDebito;
    private BigDecimal vlrCartaoCredito;
    private BigDecimal vlrCrediario;
    private BigDecimal vlrTickets;
    private BigDecimal vlrConv;
    private BigDecimal vlrDup;
    private BigDecimal vlrNcc;
    private BigDecimal vlrConvPbm;
    private BigDecimal vlrToLiqIt;
    private BigDecimal vlrToBrutoIt;
    /**
     * Stays null until setVendaCrmBonusItensDTO is called, because the constructor creates no
     * list. The getter returns the stored list itself, so a caller that changes it changes this
     * sale.
     */
    private List<VendaCrmBonusItensDTO> vendaCrmBonusItensDTO;

    public VendaCrmBonusDto() {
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

    public int getCdVd() {
        return cdVd;
    }

    public void setCdVd(int cdVd) {
        this.cdVd = cdVd;
    }

    public LocalDateTime getDtVd() {
        return dtVd;
    }

    public void setDtVd(LocalDateTime dtVd) {
        this.dtVd = dtVd;
    }

    public void setStVd(int stVd) {
        this.stVd = stVd;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public void setCgcCpf(String cgcCpf) {
        this.cgcCpf = cgcCpf;
    }

    public void setNrTelCupom(String nrTelCupom) {
        this.nrTelCupom = nrTelCupom;
    }

    public void setNmComprador(String nmComprador) {
        this.nmComprador = nmComprador;
    }

    public void setCodModalidade(String codModalidade) {
        this.codModalidade = codModalidade;
    }

    public void setNomePOS(String nomePOS) {
        this.nomePOS = nomePOS;
    }

    public void setNomeOperadoraCartao(String nomeOperadoraCartao) {
        this.nomeOperadoraCartao = nomeOperadoraCartao;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public void setNmUsu(String nmUsu) {
        this.nmUsu = nmUsu;
    }

    public void setQtdeParcelas(int qtdeParcelas) {
        this.qtdeParcelas = qtdeParcelas;
    }

    public BigDecimal getVlrDinh() {
        return vlrDinh;
    }

    public void setVlrDinh(BigDecimal vlrDinh) {
        this.vlrDinh = vlrDinh;
    }

    public void setVlrChqs(BigDecimal vlrChqs) {
        this.vlrChqs = vlrChqs;
    }

    public void setVlrPix(BigDecimal vlrPix) {
        this.vlrPix = vlrPix;
    }

    public void setVlrCartaoPos(BigDecimal vlrCartaoPos) {
        this.vlrCartaoPos = vlrCartaoPos;
    }

    public void setVlrCartaoDebito(BigDecimal vlrCartaoDebito) {
        this.vlrCartaoDebito = vlrCartaoDebito;
    }

    public void setVlrCartaoCredito(BigDecimal vlrCartaoCredito) {
        this.vlrCartaoCredito = vlrCartaoCredito;
    }

    public void setVlrCrediario(BigDecimal vlrCrediario) {
        this.vlrCrediario = vlrCrediario;
    }

    public void setVlrTickets(BigDecimal vlrTickets) {
        this.vlrTickets = vlrTickets;
    }

    public void setVlrConv(BigDecimal vlrConv) {
        this.vlrConv = vlrConv;
    }

    public void setVlrDup(BigDecimal vlrDup) {
        this.vlrDup = vlrDup;
    }

    public void setVlrNcc(BigDecimal vlrNcc) {
        this.vlrNcc = vlrNcc;
    }

    public void setVlrConvPbm(BigDecimal vlrConvPbm) {
        this.vlrConvPbm = vlrConvPbm;
    }

    public void setVlrToLiqIt(BigDecimal vlrToLiqIt) {
        this.vlrToLiqIt = vlrToLiqIt;
    }

    public void setVlrToBrutoIt(BigDecimal vlrToBrutoIt) {
        this.vlrToBrutoIt = vlrToBrutoIt;
    }

    public List<VendaCrmBonusItensDTO> getVendaCrmBonusItensDTO() {
        return vendaCrmBonusItensDTO;
    }

    public void setVendaCrmBonusItensDTO(List<VendaCrmBonusItensDTO> vendaCrmBonusItensDTO) {
        this.vendaCrmBonusItensDTO = vendaCrmBonusItensDTO;
    }
}
