/*
 * Holds a branch's situacao text, keyed by cdEmp and cdFilial. The text is stored as given, with
 * no fixed set of values and no check applied.
 */
package br.zenrotec.entidades.semaforo;

/**
 * Semáforo do televendas da filial (situação da fila de pedidos).
 */
public class Semaforo {

    private int cdEmp;
    private int cdFilial;
    private String situacao;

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

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }
}
