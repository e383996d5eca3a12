/*
 * Carries the email, password, project id and environment for a token login. It has setters only,
 * and both ints stay 0 when not set.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Pedido de login/ (token do projeto).
 */
public class LogarRequest {

    private String email;

    private String senha;

    private int idProjeto;

    private int ambiente;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public void setIdProjeto(int idProjeto) {
        this.idProjeto = idProjeto;
    }

    public void setAmbiente(int ambiente) {
        this.ambiente = ambiente;
    }
}
