package br.zenrotec.entidades;

/**
 * Parâmetros da filial.
 */
public class ParAplicacao {

    private String timeoutOpOrc;

    private int cdCliPadrao;
    private boolean consConvOnlineView;
    private String urlLinxPromo;
    private String urlLinxPromoRestApi;
    private boolean linxPromoUtilizaFidelidade;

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

    public String getUrlLinxPromo() {
        return urlLinxPromo;
    }

    public void setUrlLinxPromo(String urlLinxPromo) {
        this.urlLinxPromo = urlLinxPromo;
    }

    public String getUrlLinxPromoRestApi() {
        return urlLinxPromoRestApi;
    }

    public void setUrlLinxPromoRestApi(String urlLinxPromoRestApi) {
        this.urlLinxPromoRestApi = urlLinxPromoRestApi;
    }

    public boolean isLinxPromoUtilizaFidelidade() {
        return linxPromoUtilizaFidelidade;
    }

    public void setLinxPromoUtilizaFidelidade(boolean linxPromoUtilizaFidelidade) {
        this.linxPromoUtilizaFidelidade = linxPromoUtilizaFidelidade;
    }
}
