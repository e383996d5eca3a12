/*
 * Plain data holder that pairs a numeric payment-form code with its description.
 */
package br.zenrotec.entidades;

/**
 * Forma de pagamento que o pedido pode usar.
 */
public class TipoFormaPagamento {

    private int cdFrmPgto;
    private String dsFrmPgto;

    public int getCdFrmPgto() {
        return cdFrmPgto;
    }

    public void setCdFrmPgto(int cdFrmPgto) {
        this.cdFrmPgto = cdFrmPgto;
    }

    public String getDsFrmPgto() {
        return dsFrmPgto;
    }

    public void setDsFrmPgto(String dsFrmPgto) {
        this.dsFrmPgto = dsFrmPgto;
    }

    @Override
    public String toString() {
        // Gives only the description, so any display built on toString shows the text without the
        // code; it is null until setDsFrmPgto is called.
        return dsFrmPgto;
    }
}
