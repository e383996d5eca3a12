package br.zenrotec.orcamento.entidade;

import java.util.List;

/**
 * Produto a cadastrar em todas as suas tabelas.
 */
public class ProdutoItem {

    private int codProd;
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
    private double vlrVenda;
    private double vlrCusto;
    private double vlrOferta;
    private List<Integer> lstProdFilial;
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

    public void setDsUsual(String dsUsual) {
        this.dsUsual = dsUsual;
    }

    public int getApresEmbCp() {
        return apresEmbCp;
    }

    public void setApresEmbCp(int apresEmbCp) {
        this.apresEmbCp = apresEmbCp;
    }

    public int getApresQdCp() {
        return apresQdCp;
    }

    public void setApresQdCp(int apresQdCp) {
        this.apresQdCp = apresQdCp;
    }

    public int getApresEmbVd() {
        return apresEmbVd;
    }

    public void setApresEmbVd(int apresEmbVd) {
        this.apresEmbVd = apresEmbVd;
    }

    public int getApresQdVd() {
        return apresQdVd;
    }

    public void setApresQdVd(int apresQdVd) {
        this.apresQdVd = apresQdVd;
    }

    public int getStsProd() {
        return stsProd;
    }

    public void setStsProd(int stsProd) {
        this.stsProd = stsProd;
    }

    public int getCtrPmc() {
        return ctrPmc;
    }

    public void setCtrPmc(int ctrPmc) {
        this.ctrPmc = ctrPmc;
    }

    public String getNrNcmPar() {
        return nrNcmPar;
    }

    public void setNrNcmPar(String nrNcmPar) {
        this.nrNcmPar = nrNcmPar;
    }

    public int getProdUsoCont() {
        return prodUsoCont;
    }

    public void setProdUsoCont(int prodUsoCont) {
        this.prodUsoCont = prodUsoCont;
    }

    public int getFlagRequerReceit() {
        return flagRequerReceit;
    }

    public void setFlagRequerReceit(int flagRequerReceit) {
        this.flagRequerReceit = flagRequerReceit;
    }

    public int getFlagProdutoControlado() {
        return flagProdutoControlado;
    }

    public void setFlagProdutoControlado(int flagProdutoControlado) {
        this.flagProdutoControlado = flagProdutoControlado;
    }

    public int getCdFabric() {
        return cdFabric;
    }

    public void setCdFabric(int cdFabric) {
        this.cdFabric = cdFabric;
    }

    public int getCdLinha() {
        return cdLinha;
    }

    public void setCdLinha(int cdLinha) {
        this.cdLinha = cdLinha;
    }

    public int getCdCtr() {
        return cdCtr;
    }

    public void setCdCtr(int cdCtr) {
        this.cdCtr = cdCtr;
    }

    public int getQtdEstoque() {
        return qtdEstoque;
    }

    public void setQtdEstoque(int qtdEstoque) {
        this.qtdEstoque = qtdEstoque;
    }

    public String getNrServMun() {
        return nrServMun;
    }

    public void setNrServMun(String nrServMun) {
        this.nrServMun = nrServMun;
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

    public void setVlrOferta(double vlrOferta) {
        this.vlrOferta = vlrOferta;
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
