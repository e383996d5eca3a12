package br.zenrotec.entidades;

/**
 * Parâmetros da filial.
 */
public class ParAplicacao {

    private String timeoutOpOrc;

    private int cdCliPadrao;
    private boolean consConvOnlineView;

    public String getTimeoutOpOrc() {
        return timeoutOpOrc;
    }

    public void setTimeoutOpOrc(String timeoutOpOrc) {
        this.timeoutOpOrc = timeoutOpOrc;
    }

    public int getCdCliPadrao() {
        return cdCliPadrao;
    }

    public void setCdCliPadrao(int cdCliPadrao) {
        this.cdCliPadrao = cdCliPadrao;
    }

    public boolean isConsConvOnlineView() {
        return consConvOnlineView;
    }

    public void setConsConvOnlineView(boolean consConvOnlineView) {
        this.consConvOnlineView = consConvOnlineView;
    }
}
