/*
 * Holds filial-level parameters as plain get/set pairs with no logic. They cover an operation
 * timeout held as text, the default customer, two switches, the PBM concentrator address in two
 * fields, the Propz API and SMS settings, the filipeta texts, and the linxPromo endpoints with a
 * fidelity switch. Each getter returns exactly what its setter stored. Unset strings read null,
 * the int reads 0 and the booleans read false.
 */
package br.zenrotec.entidades;

/**
 * Parâmetros da filial.
 */
public class ParAplicacao {

    /**
     * Kept as a String; this class does no parsing or range check, so a non-numeric or null value
     * is returned exactly as set.
     */
    private String timeoutOpOrc;

    /**
     * ParEmpresa declares its own cdCliPadrao; this class stores only the filial's value and has
     * no fallback to the company one.
     */
    private int cdCliPadrao;
    /**
     * consConvOnlineView and validaVinculoCrm read false when a ParAplicacao is built and never
     * set.
     */
    private boolean consConvOnlineView;
    private boolean validaVinculoCrm;
    /**
     * urlConcentradorPbm and concentradorPbmIp are set independently; neither is built from the
     * other here.
     */
    private String urlConcentradorPbm;
    /** host[:porta] do concentrador PBM (Funcional Card). */
    private String concentradorPbmIp;

    // Propz: endereço da API, programa e SMS da campanha; textos da filipeta de promoções
    private String urlPropz;
    /**
     * nomeProgramaPropz is stored alongside urlPropz, and neither is checked for being blank.
     */
    private String nomeProgramaPropz;
    private String smsSenderProfilePropz;
    /**
     * The campaign and template UUIDs are plain strings with no format check.
     */
    private String smsCampaignUuidPropz;
    private String smsTemplateUuidPropz;
    /**
     * The filipeta fields are free text returned as set; this class applies no length limit or
     * escaping.
     */
    private String urlAcessoFilipeta;
    private String cabecalhoFilipeta;
    private String rodapeFilipeta;
    private String msgMkFilipeta;
    /**
     * urlLinxPromo and urlLinxPromoRestApi are separate settings; neither is derived from the
     * other.
     */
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

    public String getConcentradorPbmIp() {
        return concentradorPbmIp;
    }

    public void setConcentradorPbmIp(String concentradorPbmIp) {
        this.concentradorPbmIp = concentradorPbmIp;
    }


    public String getUrlPropz() {
        return urlPropz;
    }

    public void setUrlPropz(String urlPropz) {
        this.urlPropz = urlPropz;
    }

    public String getNomeProgramaPropz() {
        return nomeProgramaPropz;
    }

    public void setNomeProgramaPropz(String nomeProgramaPropz) {
        this.nomeProgramaPropz = nomeProgramaPropz;
    }

    public String getSmsSenderProfilePropz() {
        return smsSenderProfilePropz;
    }

    public void setSmsSenderProfilePropz(String smsSenderProfilePropz) {
        this.smsSenderProfilePropz = smsSenderProfilePropz;
    }

    public String getSmsCampaignUuidPropz() {
        return smsCampaignUuidPropz;
    }

    public void setSmsCampaignUuidPropz(String smsCampaignUuidPropz) {
        this.smsCampaignUuidPropz = smsCampaignUuidPropz;
    }

    public String getSmsTemplateUuidPropz() {
        return smsTemplateUuidPropz;
    }

    public void setSmsTemplateUuidPropz(String smsTemplateUuidPropz) {
        this.smsTemplateUuidPropz = smsTemplateUuidPropz;
    }

    public String getUrlAcessoFilipeta() {
        return urlAcessoFilipeta;
    }

    public void setUrlAcessoFilipeta(String urlAcessoFilipeta) {
        this.urlAcessoFilipeta = urlAcessoFilipeta;
    }

    public String getCabecalhoFilipeta() {
        return cabecalhoFilipeta;
    }

    public void setCabecalhoFilipeta(String cabecalhoFilipeta) {
        this.cabecalhoFilipeta = cabecalhoFilipeta;
    }

    public String getRodapeFilipeta() {
        return rodapeFilipeta;
    }

    public void setRodapeFilipeta(String rodapeFilipeta) {
        this.rodapeFilipeta = rodapeFilipeta;
    }

    public String getMsgMkFilipeta() {
        return msgMkFilipeta;
    }

    public void setMsgMkFilipeta(String msgMkFilipeta) {
        this.msgMkFilipeta = msgMkFilipeta;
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
