/*
 * A plain holder of a branch's company code, branch code, name and state, with a setter and a
 * getter for each.
 */
package br.zenrotec.orcamento.entidade.televendas;

/**
 * Filial que atende o televendas (escolhida na primeira execução e guardada na configuração).
 */
public class FilialTelevendas {

    private int cdEmp;
    private int cdFilial;
    private String nomeFilial;
    private String uf;

    /**
     * Builds a label from the code and the name: cdFilial 3 with nomeFilial "Centro" gives "3 -
     * Centro", and a null name prints as "3 - null".
     */
    @Override
    public String toString() {
        return cdFilial + " - " + nomeFilial;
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

    public String getNomeFilial() {
        return nomeFilial;
    }

    public void setNomeFilial(String nomeFilial) {
        this.nomeFilial = nomeFilial;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }
}
