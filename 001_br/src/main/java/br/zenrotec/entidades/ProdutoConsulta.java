package br.zenrotec.entidades;

/**
 * Consulta de um produto de uma filial.
 */
public class ProdutoConsulta {

    private int cdEmp;
    private int cdFilial;
    private String cdProd;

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
}
