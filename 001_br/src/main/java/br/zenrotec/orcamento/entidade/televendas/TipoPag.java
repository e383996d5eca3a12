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
}
