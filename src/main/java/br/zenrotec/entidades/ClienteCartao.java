/*
 * Holds a customer's loyalty card record: the card number, the customer, company and user codes,
 * two Linx Promo codes, the card password, and the registration and loyalty dates. It is a plain
 * bean with one getter and setter per field and no validation.
 */
package br.zenrotec.entidades;

/**
 * Cartão fidelidade do cliente.
 */
public class ClienteCartao {

    /**
     * The card number is text, so any leading zeros in it are kept.
     */
    private String nrCartao;
    private int cdCli;
    private int cdEmp;
    private int cdUsu;
    private int cdCtrGlbTpFidelLinxpromo;
    /**
     * This is an int flag, not a boolean, so any value besides 0 and 1 is accepted as it stands.
     */
    private int flagFidelidadeLinxPromo;
    private String senha;
    /**
     * Both dates are held by reference, and the getters hand back the same Date objects.
     */
    private java.util.Date dtCad;
    private java.util.Date dtFidelizacao;

    public String getNrCartao() {
        return nrCartao;
    }

    public void setNrCartao(String nrCartao) {
        this.nrCartao = nrCartao;
    }

    public int getCdCli() {
        return cdCli;
    }

    public void setCdCli(int cdCli) {
        this.cdCli = cdCli;
    }

    public int getCdEmp() {
        return cdEmp;
    }

    public void setCdEmp(int cdEmp) {
        this.cdEmp = cdEmp;
    }

    public int getCdUsu() {
        return cdUsu;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public int getCdCtrGlbTpFidelLinxpromo() {
        return cdCtrGlbTpFidelLinxpromo;
    }

    public void setCdCtrGlbTpFidelLinxpromo(int cdCtrGlbTpFidelLinxpromo) {
        this.cdCtrGlbTpFidelLinxpromo = cdCtrGlbTpFidelLinxpromo;
    }

    public int getFlagFidelidadeLinxPromo() {
        return flagFidelidadeLinxPromo;
    }

    public void setFlagFidelidadeLinxPromo(int flagFidelidadeLinxPromo) {
        this.flagFidelidadeLinxPromo = flagFidelidadeLinxPromo;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public java.util.Date getDtCad() {
        return dtCad;
    }

    public void setDtCad(java.util.Date dtCad) {
        this.dtCad = dtCad;
    }

    public java.util.Date getDtFidelizacao() {
        return dtFidelizacao;
    }

    public void setDtFidelizacao(java.util.Date dtFidelizacao) {
        this.dtFidelizacao = dtFidelizacao;
    }
}
