package br.zenrotec.entidades;

/**
 * Cliente do orçamento.
 */
public class Cliente {

    private int cdCli;
    private String rzCli;

    public Cliente() {
    }

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public String getRzCli() {
        return rzCli;
    }

    public void setRzCli(String rzCli) {
        this.rzCli = rzCli;
    }
}
