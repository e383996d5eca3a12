package br.zenrotec.orcamento.entidade.televendas;

/**
 * Filial de televendas.
 */
public class FilialTelevendas {

    private int cdEmp;
    private int cdFilial;

    public FilialTelevendas() {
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
}
