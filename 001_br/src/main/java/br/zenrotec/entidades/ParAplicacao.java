package br.zenrotec.entidades;

/**
 * Parâmetros da filial: cada campo é o CD_CHAVE de PRC_FILIAL_CONFIG em camel case.
 */
public class ParAplicacao {

    private int cdCliPadrao;
    private String timeoutOpOrc;
    private boolean consConvOnlineView;

    public ParAplicacao() {
    }

    public int getCdCliPadrao() {
        return cdCliPadrao;
    }

    public void setCdCliPadrao(int cdCliPadrao) {
        this.cdCliPadrao = cdCliPadrao;
    }

    public String getTimeoutOpOrc() {
        return timeoutOpOrc;
    }

    public void setTimeoutOpOrc(String timeoutOpOrc) {
        this.timeoutOpOrc = timeoutOpOrc;
    }

    public boolean isConsConvOnlineView() {
        return consConvOnlineView;
    }

    public void setConsConvOnlineView(boolean consConvOnlineView) {
        this.consConvOnlineView = consConvOnlineView;
    }
}
