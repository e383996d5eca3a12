package br.zenrotec.orcamento.entidade;

/**
 * Endereço (host[:porta]) de um servidor de vendas da filial.
 */
public class OrcamentoServidores {

    private int cdFilial;
    /**
     * The port is optional, so anything that parses this must accept both "host" and "host:port".
     */
    private String endSrv;

    public int getCdFilial() {
        return cdFilial;
    }

    public void setCdFilial(int cdFilial) {
        this.cdFilial = cdFilial;
    }

    public String getEndSrv() {
        return endSrv;
    }

    public void setEndSrv(String endSrv) {
        this.endSrv = endSrv;
    }
}
