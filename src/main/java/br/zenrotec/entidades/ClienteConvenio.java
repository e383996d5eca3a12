/*
 * Holds the agreement picked for the order: its code, its description and two credit flags. Both
 * flags start false, and the explicit no-argument constructor leaves every field at its default
 * until the setters run.
 */
package br.zenrotec.entidades;

/**
 * Convênio escolhido para o orçamento.
 */
public class ClienteConvenio {

    private int cdConv;
    private String dsConv;
    private boolean stsCred;
    private boolean stsCredConv;

    public ClienteConvenio() {
    }

    public int getCdConv() {
        return cdConv;
    }

    public void setCdConv(int cdConv) {
        this.cdConv = cdConv;
    }

    public String getDsConv() {
        return dsConv;
    }

    public void setDsConv(String dsConv) {
        this.dsConv = dsConv;
    }

    public boolean isStsCred() {
        return stsCred;
    }

    public void setStsCred(boolean stsCred) {
        this.stsCred = stsCred;
    }

    public boolean isStsCredConv() {
        return stsCredConv;
    }

    public void setStsCredConv(boolean stsCredConv) {
        this.stsCredConv = stsCredConv;
    }
}
