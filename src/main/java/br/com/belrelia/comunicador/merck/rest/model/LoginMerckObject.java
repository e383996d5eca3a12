/*
 * Holds a login outcome as a success flag, a message and a token, each with a getter and setter. A
 * new instance has sucesso false and a null message and token, so an unset result reads as a
 * failure.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Resultado de um login na ponte: sucesso, mensagem e o token.
 */
public class LoginMerckObject {

    private boolean sucesso;

    private String mensagem;

    private String token;

    public boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(boolean sucesso) {
        this.sucesso = sucesso;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
