/*
 * Pairs a company code and corporate name with the single Filial it works in, and filial stays
 * null until setFilial is called.
 */
package br.zenrotec.orcamento.entidade;

/**
 * Empresa e a filial em que o sistema trabalha.
 */
public class Empresa {

    private int cdEmp;
    private String rzEmp;
    private Filial filial;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public String getRzEmp() {
        return rzEmp;
    }

    public void setRzEmp(String rzEmp) {
        this.rzEmp = rzEmp;
    }

    public Filial getFilial() {
        return filial;
    }

    public void setFilial(Filial filial) {
        this.filial = filial;
    }
}
