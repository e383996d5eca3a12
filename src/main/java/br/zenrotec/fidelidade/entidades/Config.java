package br.zenrotec.fidelidade.entidades;

/**
 * Acesso ao programa de fidelidade: host[:porta] sem o esquema, login e senha.
 */
public class Config {

    /**
     * The field name is in upper case, so its accessors are getURL and setURL.
     */
    private String URL;
    private String login;
    private String senha;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
