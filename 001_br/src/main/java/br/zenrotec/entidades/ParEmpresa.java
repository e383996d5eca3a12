package br.zenrotec.entidades;

/**
 * Parâmetros da empresa.
 */
public class ParEmpresa {

    private int cdEmp;
    private boolean empUsaSemaforoTelevendas;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public boolean isEmpUsaSemaforoTelevendas() {
        return empUsaSemaforoTelevendas;
    }

    public void setEmpUsaSemaforoTelevendas(boolean empUsaSemaforoTelevendas) {
        this.empUsaSemaforoTelevendas = empUsaSemaforoTelevendas;
    }
}
