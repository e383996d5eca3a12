/*
 * Carries the email, password and environment for a prescription login. The password field is
 * named password here, not senha as in the token login request.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Pedido de loginReceita/.
 */
public class LoginMerckReceitaRequest {

    private String email;

    private String password;

    private int ambiente;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAmbiente(int ambiente) {
        this.ambiente = ambiente;
    }
}
