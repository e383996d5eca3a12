/*
 * Plain holder for a budget's CRM&Bônus client data, whose no-argument constructor leaves strings
 * null and numbers 0. The birth date is text here, unlike the Date in ClienteOrcamento, and PIN
 * use is an int rather than a boolean, so its values are whatever the caller stores.
 */
package br.zenrotec.orcamento.entidade;

/**
 * Dados do cliente no CRM&amp;Bônus ligados a um orçamento (est_orc_cpl_crm_bonus).
 */
public class OrcamentoCrmBonus {

    private String cgcCpf;
    private String nomeCliente;
    private String emailCliente;
    private String celularCliente;
    /**
     * No date format is enforced on this text.
     */
    private String dtNascCli;
    private String userIdCliente;
    private int utilizouPinMaster;
    /**
     * The campaign identifier is a long, so values above the int range fit, and it is 0 when
     * unset.
     */
    private long idCampanha;

    public OrcamentoCrmBonus() {
    }

    public String getCgcCpf() {
        return cgcCpf;
    }

    public void setCgcCpf(String cgcCpf) {
        this.cgcCpf = cgcCpf;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getEmailCliente() {
        return emailCliente;
    }

    public void setEmailCliente(String emailCliente) {
        this.emailCliente = emailCliente;
    }

    public String getCelularCliente() {
        return celularCliente;
    }

    public void setCelularCliente(String celularCliente) {
        this.celularCliente = celularCliente;
    }

    public String getDtNascCli() {
        return dtNascCli;
    }

    public void setDtNascCli(String dtNascCli) {
        this.dtNascCli = dtNascCli;
    }

    public String getUserIdCliente() {
        return userIdCliente;
    }

    public void setUserIdCliente(String userIdCliente) {
        this.userIdCliente = userIdCliente;
    }

    public int getUtilizouPinMaster() {
        return utilizouPinMaster;
    }

    public void setUtilizouPinMaster(int utilizouPinMaster) {
        this.utilizouPinMaster = utilizouPinMaster;
    }

    public long getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(long idCampanha) {
        this.idCampanha = idCampanha;
    }
}
