/*
 * Plain data holder for a user: a numeric code, the usuTele login, a password and a name, stored
 * as given with no checks on any value.
 */
package br.zenrotec.entidades;

/**
 * Usuário do sistema (vendedor do televendas).
 */
public class Usuario {

    private int cdUsu;
    private String usuTele;
    private String senha;
    private String nome;

    @Override
    public String toString() {
        // Formats as code, dash, name; for example, code 7 and name "LOJA" give "7 - LOJA", and an
        // unset name prints as "null".
        return cdUsu + " - " + nome;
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

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
