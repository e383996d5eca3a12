package br.zenrotec.entidades;

/**
 * Usuário do sistema.
 */
public class Usuario {

    private int cdUsu;
    private String usuTele;

    public Usuario() {
    }

    public int getCdUsu() {
        return cdUsu;
    }

    public void setCdUsu(int cdUsu) {
        this.cdUsu = cdUsu;
    }

    public String getUsuTele() {
        return usuTele;
    }

    public void setUsuTele(String usuTele) {
        this.usuTele = usuTele;
    }

    @Override
    public String toString() {
        return cdUsu + " - " + usuTele;
    }
}
