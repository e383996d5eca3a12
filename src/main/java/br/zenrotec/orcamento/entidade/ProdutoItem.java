/*
 * Gathers what is needed to register one product across its tables: codes, descriptions, packaging
 * quantities for purchase and sale, status flags, tax and service numbers, prices, target branches
 * and barcodes. Only codProd, cdPlu, dsProd, vlrVenda, vlrCusto and the two lists have setters;
 * every other field has only a getter here, so it keeps 0, 0.0 or null unless it is filled without
 * setters.
 */
package br.zenrotec.orcamento.entidade;

import java.util.List;

/**
 * Produto a cadastrar em todas as suas tabelas.
 */
public class ProdutoItem {

    private int codProd;
    /**
     * cdPlu is text while codProd is an int, so the two codes are stored separately and a PLU with
     * leading zeros keeps them.
     */
    private String cdPlu;
    private String dsProd;
    private String dsUsual;
    private int apresEmbCp;
    private int apresQdCp;
    private int apresEmbVd;
    private int apresQdVd;
    private int stsProd;
    private int ctrPmc;
    private String nrNcmPar;
    private int prodUsoCont;
    private int flagRequerReceit;
    private int flagProdutoControlado;
    private int cdFabric;
    private int cdLinha;
    private int cdCtr;
    private int qtdEstoque;
    private String nrServMun;
    /**
     * Prices are double, so decimal amounts are binary approximations; for example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double vlrVenda;
    private double vlrCusto;
    private double vlrOferta;
    /**
     * Branch codes as Integer. The field starts null, and the getter returns the same list object,
     * so changes made through that list reach this item.
     */
    private List<Integer> lstProdFilial;
    /**
     * Null until setLstEan is called; callers must handle an empty list and null as two distinct
     * states.
     */
    private List<ProdutoEan> lstEan;

    public ProdutoItem() {
    }

    public int getCodProd() {
        return codProd;
    }

    public void setCodProd(int codProd) {
        this.codProd = codProd;
    }

    public String getCdPlu() {
        return cdPlu;
    }

    public void setCdPlu(String cdPlu) {
        this.cdPlu = cdPlu;
    }

    public String getDsProd() {
        return dsProd;
    }

    public void setDsProd(String dsProd) {
        this.dsProd = dsProd;
    }

    public String getDsUsual() {
        return dsUsual;
    }

    public int getApresEmbCp() {
        return apresEmbCp;
    }

    public int getApresQdCp() {
        return apresQdCp;
    }

    public int getApresEmbVd() {
        return apresEmbVd;
    }

    public int getApresQdVd() {
        return apresQdVd;
    }

    public int getStsProd() {
        return stsProd;
    }

    public int getCtrPmc() {
        return ctrPmc;
    }

    public String getNrNcmPar() {
        return nrNcmPar;
    }

    public int getProdUsoCont() {
        return prodUsoCont;
    }

    public int getFlagRequerReceit() {
        return flagRequerReceit;
    }

    public int getFlagProdutoControlado() {
        return flagProdutoControlado;
    }

    public int getCdFabric() {
        return cdFabric;
    }

    public int getCdLinha() {
        return cdLinha;
    }

    public int getCdCtr() {
        return cdCtr;
    }

    public int getQtdEstoque() {
        return qtdEstoque;
    }

    public String getNrServMun() {
        return nrServMun;
    }

    public double getVlrVenda() {
        return vlrVenda;
    }

    public void setVlrVenda(double vlrVenda) {
        this.vlrVenda = vlrVenda;
    }

    public double getVlrCusto() {
        return vlrCusto;
    }

    public void setVlrCusto(double vlrCusto) {
        this.vlrCusto = vlrCusto;
    }

    public double getVlrOferta() {
        return vlrOferta;
    }

    public List<Integer> getLstProdFilial() {
        return lstProdFilial;
    }

    public void setLstProdFilial(List<Integer> lstProdFilial) {
        this.lstProdFilial = lstProdFilial;
    }

    public List<ProdutoEan> getLstEan() {
        return lstEan;
    }

    public void setLstEan(List<ProdutoEan> lstEan) {
        this.lstEan = lstEan;
    }
}
