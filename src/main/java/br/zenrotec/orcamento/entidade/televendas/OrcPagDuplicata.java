/*
 * Bean for a duplicata payment that holds only its payment-condition code, which is 0 until
 * setCdCondPgto is called.
 */
package br.zenrotec.orcamento.entidade.televendas;

/**
 * Documento de um pagamento em duplicata.
 */
public class OrcPagDuplicata {

    private int cdCondPgto;

    public OrcPagDuplicata() {
    }

    public int getCdCondPgto() {
        return cdCondPgto;
    }

    public void setCdCondPgto(int cdCondPgto) {
        this.cdCondPgto = cdCondPgto;
    }
}
