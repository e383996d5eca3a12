/*
 * Holds an order being keyed in: company and branch, customer and user, the list of items, the
 * money totals, the chosen agreement and payment data, and links to the televendas, CRM bonus, PBM
 * and partner-discount records. It is a mutable bean whose getters return the stored objects
 * themselves, so a caller that adds to getOrcamentoItems() changes this order's list. No total is
 * computed from the items here: vlrTot, vlrProd, vlrDescGeral, frete and outrasTaxas hold whatever
 * the caller last set. Every field starts at its Java default except the item list, which starts
 * empty.
 */
package br.zenrotec.entidades;

import br.zenrotec.orcamento.entidade.OrcamentoCrmBonus;
import br.zenrotec.orcamento.entidade.televendas.OrcPag;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pedido (orçamento) em digitação.
 */
public class Orcamento {

    private int cdEmp;
    /**
     * This is Integer while cdEmp is int, so the branch can be null, meaning not set yet. Unboxing
     * a null branch into an int throws NullPointerException.
     */
    private Integer cdFilial;
    private Cliente cliente;
    /**
     * The list starts as an empty ArrayList so items can be added at once. setOrcamentoItems
     * replaces the list outright, and if it is given null the getter then returns null.
     */
    private List<OrcamentoItem> orcamentoItems = new ArrayList<OrcamentoItem>();
    /**
     * The money fields are double, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double vlrTot;
    private int cdOrc;
    private int nrPedTelevd;
    private String versaoTele;
    private String mensagem;
    private Usuario usuario;
    /**
     * The selected agreement is kept apart from cdConv below. Setting the agreement does not copy
     * its code into cdConv, and setting cdConv does not change the agreement.
     */
    private ClienteConvenio convenioSelecionado;
    private double vlrDescGeral;
    private double frete;
    private double outrasTaxas;
    /**
     * Unlike the item list, this list starts null, so test it before iterating.
     */
    private List<OrcPag> orcPagamentos;
    private OrcamentoTelevendas orcamentoTelevendas;
    private OrcamentoCrmBonus orcamentoCrmBonus;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public Integer getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(Integer cdFilial) {
        this.cdFilial = cdFilial;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public List<OrcamentoItem> getOrcamentoItems() {
        return orcamentoItems;
    }

    public void setOrcamentoItems(List<OrcamentoItem> orcamentoItems) {
        this.orcamentoItems = orcamentoItems;
    }

    public double getVlrTot() {
        return vlrTot;
    }

    public void setVlrTot(double vlrTot) {
        this.vlrTot = vlrTot;
    }

    public int getCdOrc() {
        return cdOrc;
    }

    public void setCdOrc(int cdOrc) {
        this.cdOrc = cdOrc;
    }

    public int getNrPedTelevd() {
        return nrPedTelevd;
    }

    public void setNrPedTelevd(int nrPedTelevd) {
        this.nrPedTelevd = nrPedTelevd;
    }

    public String getVersaoTele() {
        return versaoTele;
    }

    public void setVersaoTele(String versaoTele) {
        this.versaoTele = versaoTele;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public ClienteConvenio getConvenioSelecionado() {
        return convenioSelecionado;
    }

    public void setConvenioSelecionado(ClienteConvenio convenioSelecionado) {
        this.convenioSelecionado = convenioSelecionado;
    }

    public double getVlrDescGeral() {
        return vlrDescGeral;
    }

    public void setVlrDescGeral(double vlrDescGeral) {
        this.vlrDescGeral = vlrDescGeral;
    }

    public double getFrete() {
        return frete;
    }

    public void setFrete(double frete) {
        this.frete = frete;
    }

    public double getOutrasTaxas() {
        return outrasTaxas;
    }

    public void setOutrasTaxas(double outrasTaxas) {
        this.outrasTaxas = outrasTaxas;
    }

    public List<OrcPag> getOrcPagamentos() {
        return orcPagamentos;
    }

    public void setOrcPagamentos(List<OrcPag> orcPagamentos) {
        this.orcPagamentos = orcPagamentos;
    }

    public OrcamentoTelevendas getOrcamentoTelevendas() {
        return orcamentoTelevendas;
    }

    public void setOrcamentoTelevendas(OrcamentoTelevendas orcamentoTelevendas) {
        this.orcamentoTelevendas = orcamentoTelevendas;
    }

    public OrcamentoCrmBonus getOrcamentoCrmBonus() {
        return orcamentoCrmBonus;
    }

    public void setOrcamentoCrmBonus(OrcamentoCrmBonus orcamentoCrmBonus) {
        this.orcamentoCrmBonus = orcamentoCrmBonus;
    }

    // Propz: CPF do cliente vinculado ao programa, vendedor, valor dos produtos e emissão
    private String cpfDescontoParceiro;
    /**
     * This is a String here, while OrcamentoItem keeps cdVendLib as an int, so moving the value
     * between them needs a conversion.
     */
    private String cdVendLib;
    private double vlrProd;
    /**
     * The date is stored by reference, so the same Date object goes out through getDtEmi.
     */
    private Date dtEmi;
    private OrcamentoPBM orcamentoPBM;
    private int cdConv;
    /**
     * cdFrmPgto and formaPagamentoList are set separately. Nothing here checks that the code
     * appears in the list, and the list starts null.
     */
    private int cdFrmPgto;
    private List<TipoFormaPagamento> formaPagamentoList;
    /**
     * parceiro, nomeDescontoParceiro and cpfDescontoParceiro are independent fields, so replacing
     * the partner leaves the name and CPF as they were.
     */
    private Parceiro parceiro;
    private String nomeDescontoParceiro;

    public String getCpfDescontoParceiro() {
        return cpfDescontoParceiro;
    }

    public void setCpfDescontoParceiro(String cpfDescontoParceiro) {
        this.cpfDescontoParceiro = cpfDescontoParceiro;
    }

    public String getCdVendLib() {
        return cdVendLib;
    }

    public void setCdVendLib(String cdVendLib) {
        this.cdVendLib = cdVendLib;
    }

    public double getVlrProd() {
        return vlrProd;
    }

    public void setVlrProd(double vlrProd) {
        this.vlrProd = vlrProd;
    }

    public Date getDtEmi() {
        return dtEmi;
    }

    public void setDtEmi(Date dtEmi) {
        this.dtEmi = dtEmi;
    }


    public OrcamentoPBM getOrcamentoPBM() {
        return orcamentoPBM;
    }

    public void setOrcamentoPBM(OrcamentoPBM orcamentoPBM) {
        this.orcamentoPBM = orcamentoPBM;
    }


    public int getCdConv() {
        return cdConv;
    }

    public void setCdConv(int cdConv) {
        this.cdConv = cdConv;
    }

    public int getCdFrmPgto() {
        return cdFrmPgto;
    }

    public void setCdFrmPgto(int cdFrmPgto) {
        this.cdFrmPgto = cdFrmPgto;
    }

    public List<TipoFormaPagamento> getFormaPagamentoList() {
        return formaPagamentoList;
    }

    public void setFormaPagamentoList(List<TipoFormaPagamento> formaPagamentoList) {
        this.formaPagamentoList = formaPagamentoList;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public String getNomeDescontoParceiro() {
        return nomeDescontoParceiro;
    }

    public void setNomeDescontoParceiro(String nomeDescontoParceiro) {
        this.nomeDescontoParceiro = nomeDescontoParceiro;
    }
}
