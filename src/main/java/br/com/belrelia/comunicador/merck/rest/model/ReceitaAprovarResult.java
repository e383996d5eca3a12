/*
 * Holds the outcome of approving a prescription as a success flag, a message and a retorno string,
 * all mutable. A fresh instance reads as unsuccessful with null text, which the example prints as
 * it is.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Resultado da aprovação da receita.
 */
public class ReceitaAprovarResult {

    private boolean sucesso;

    private String mensagem;

    private String retorno;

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

    public String getRetorno() {
        return retorno;
    }

    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }
}
