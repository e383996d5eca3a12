/*
 * Carries the inputs of one product price lookup. These are company, filial, product key, quantity
 * and customer, plus cdConv, cdFrmPgto, idPromocao, isReceita, the loyalty card number,
 * validaStsCred and the partner code. It only stores values. It can be built empty and filled by
 * setters, or seeded with the three key fields through the second constructor.
 */
package br.zenrotec.entidades;

/**
 * Consulta de preço de um produto (código ou código de barras) para o pedido.
 */
public class ProdutoConsulta {

    private int cdEmp;
    private int cdFilial;
    /**
     * Being a String, it can hold a product code or a barcode alike; isCdProdBarra is an int
     * stored as given, with no check here that it matches the form of cdProd.
     */
    private String cdProd;
    private int isCdProdBarra;
    /**
     * The quantity is an int, so only whole units fit, and zero or negative values are not
     * rejected here.
     */
    private int qtdeProd;
    private int cdCli;
    private int application;
    private int cdConv;
    private int cdFrmPgto;
    private String idPromocao;
    private int isReceita;
    private String nrCartaoFidelizacao;
    private int validaStsCred;
    private int cdParceiro;

    public ProdutoConsulta() {
    }

    /**
     * Sets only cdEmp, cdFilial and cdProd; every other int stays 0 and idPromocao and
     * nrCartaoFidelizacao stay null, so the rest must be filled through setters.
     */
    public ProdutoConsulta(int cdEmp, int cdFilial, String cdProd) {
        this.cdEmp = cdEmp;
        this.cdFilial = cdFilial;
        this.cdProd = cdProd;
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

    public String getCdProd() {
        return cdProd;
    }

    public void setCdProd(String cdProd) {
        this.cdProd = cdProd;
    }

    public int getIsCdProdBarra() {
        return isCdProdBarra;
    }

    public void setIsCdProdBarra(int isCdProdBarra) {
        this.isCdProdBarra = isCdProdBarra;
    }

    public int getQtdeProd() {
        return qtdeProd;
    }

    public void setQtdeProd(int qtdeProd) {
        this.qtdeProd = qtdeProd;
    }

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getApplication() {
        return application;
    }

    public void setApplication(int application) {
        this.application = application;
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

    public String getIdPromocao() {
        return idPromocao;
    }

    public void setIdPromocao(String idPromocao) {
        this.idPromocao = idPromocao;
    }

    public int getIsReceita() {
        return isReceita;
    }

    public void setIsReceita(int isReceita) {
        this.isReceita = isReceita;
    }

    public String getNrCartaoFidelizacao() {
        return nrCartaoFidelizacao;
    }

    public void setNrCartaoFidelizacao(String nrCartaoFidelizacao) {
        this.nrCartaoFidelizacao = nrCartaoFidelizacao;
    }

    public int getValidaStsCred() {
        return validaStsCred;
    }

    public void setValidaStsCred(int validaStsCred) {
        this.validaStsCred = validaStsCred;
    }


    public int getCdParceiro() {
        return cdParceiro;
    }

    public void setCdParceiro(int cdParceiro) {
        this.cdParceiro = cdParceiro;
    }
}
