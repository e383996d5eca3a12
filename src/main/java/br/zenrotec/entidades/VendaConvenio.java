/*
 * Mutable holder for one installment row of an agreement sale, keyed by the codes cdFilial, cdCx,
 * cdCli and cdConv. It also carries the sale and closing dates, nrEcf, the installment number and
 * its amount, each set through its own setter. Nothing here ties parc to a total count or checks
 * dtFecha against dtVd.
 */
package br.zenrotec.entidades;

import java.util.Date;

/**
 * Parcela de uma venda em convênio (rc_vd_conv).
 */
public class VendaConvenio {

    private int cdFilial;
    private int cdCx;
    private int cdCli;
    private int cdConv;
    /**
     * java.util.Date is mutable, and both the getter and the setter pass the same reference, so
     * changing a returned date changes this row too.
     */
    private Date dtVd;
    private Date dtFecha;
    private int nrEcf;
    /**
     * The installment number is kept exactly as given; no range is enforced, so zero or negative
     * values are stored unchanged.
     */
    private int parc;
    private double vlrConv;

    public VendaConvenio() {
    }

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public int getCdCx() {
        return cdCx;
    }

    public void setCdCx(int cdCx) {
        this.cdCx = cdCx;
    }

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getCdConv() {
        return cdConv;
    }

    public void setCdConv(int cdConv) {
        this.cdConv = cdConv;
    }

    public Date getDtVd() {
        return dtVd;
    }

    public void setDtVd(Date dtVd) {
        this.dtVd = dtVd;
    }

    public Date getDtFecha() {
        return dtFecha;
    }

    public void setDtFecha(Date dtFecha) {
        this.dtFecha = dtFecha;
    }

    public int getNrEcf() {
        return nrEcf;
    }

    public void setNrEcf(int nrEcf) {
        this.nrEcf = nrEcf;
    }

    public int getParc() {
        return parc;
    }

    public void setParc(int parc) {
        this.parc = parc;
    }

    public double getVlrConv() {
        return vlrConv;
    }

    public void setVlrConv(double vlrConv) {
        this.vlrConv = vlrConv;
    }
}
