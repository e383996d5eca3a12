/*
 * Bean for a payment type that holds its currency as an EMoeda value and its description text;
 * both stay null until their setters run.
 */
package br.zenrotec.orcamento.entidade.televendas;

import br.zenrotec.core.enums.EMoeda;

/**
 * Tipo de um pagamento do orçamento.
 */
public class TipoPag {

    private EMoeda moeda;

    public TipoPag() {
    }

    public EMoeda getMoeda() {
        return moeda;
    }

    public void setMoeda(EMoeda moeda) {
        this.moeda = moeda;
    }

    private String dsTipoPag;

    public String getDsTipoPag() {
        return dsTipoPag;
    }

    public void setDsTipoPag(String dsTipoPag) {
        this.dsTipoPag = dsTipoPag;
    }
}
