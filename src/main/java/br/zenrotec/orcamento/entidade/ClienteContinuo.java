package br.zenrotec.orcamento.entidade;

/**
 * Registro de acompanhamento de um cliente que usa um medicamento de uso contínuo (produto e
 * vendedor que o captou).
 */
public class ClienteContinuo {

    /**
     * All four codes start at 0 until set, so an unset field reads as code 0 rather than as
     * absent.
     */
    private int cdEmp;
    private int cdCli;
    private int cdProd;
    private int cdUsu;

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getCdProd() {
        return cdProd;
    }

    public void setCdProd(int cdProd) {
        this.cdProd = cdProd;
    }

    public int getCdUsu() {
        return cdUsu;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }
}
