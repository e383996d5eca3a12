package br.zenrotec.entidades;

/**
 * Convênio escolhido para o orçamento.
 */
public class ClienteConvenio {

    private int cdConv;
    private String dsConv;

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
}
