/*
 * Identifies a branch by company and branch codes and carries its CNPJ as text, exactly as set,
 * with no format check.
 */
package br.zenrotec.orcamento.entidade;

/**
 * Filial da empresa, com o CNPJ.
 */
public class Filial {

    private int cdEmp;
    private int cdFilial;
    private String cnpj;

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

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }
}
