package br.zenrotec.entidades;

/**
 * Consulta de preço de um produto (código ou código de barras) para o pedido.
 */
public class ProdutoConsulta {

    private int cdEmp;
    private int cdFilial;
    private String cdProd;
    private int isCdProdBarra;
    private int qtdeProd;
    private int cdCli;

    public ProdutoConsulta() {
    }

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
}
