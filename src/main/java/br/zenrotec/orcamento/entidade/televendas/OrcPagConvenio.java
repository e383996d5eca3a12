/*
 * Bean for a convênio payment that holds only its installment count, which stays 0 until
 * setQtdeParc is called.
 */
package br.zenrotec.orcamento.entidade.televendas;

/**
 * Documento de um pagamento em convênio.
 */
public class OrcPagConvenio {

    private int qtdeParc;

    public OrcPagConvenio() {
    }

    public int getQtdeParc() {
        return qtdeParc;
    }

    public void setQtdeParc(int qtdeParc) {
        this.qtdeParc = qtdeParc;
    }
}
