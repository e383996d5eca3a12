package br.zenrotec.entidades;

/**
 * Parâmetros da filial.
 */
public class ParAplicacao {

    private String timeoutOpOrc;

    private int cdCliPadrao;
    private boolean consConvOnlineView;
    private boolean validaVinculoCrm;
    private String urlConcentradorPbm;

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

    public boolean isValidaVinculoCrm() {
        return validaVinculoCrm;
    }

    public void setValidaVinculoCrm(boolean validaVinculoCrm) {
        this.validaVinculoCrm = validaVinculoCrm;
    }

    public String getUrlConcentradorPbm() {
        return urlConcentradorPbm;
    }

    public void setUrlConcentradorPbm(String urlConcentradorPbm) {
        this.urlConcentradorPbm = urlConcentradorPbm;
    }
}
