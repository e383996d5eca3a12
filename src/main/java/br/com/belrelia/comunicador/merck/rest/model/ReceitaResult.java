/*
 * Holds the outcome of viewing a prescription in flat form, with the URL in the camelCase field
 * urlReceita and the validity as an unparsed string. All four fields are mutable. A new instance
 * reads as unsuccessful, with a null URL, message and validity.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Resultado da consulta da receita do paciente.
 */
public class ReceitaResult {

    private boolean sucesso;

    private String mensagem;

    private String urlReceita;

    private String validade;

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

    public String getUrlReceita() {
        return urlReceita;
    }

    public void setUrlReceita(String urlReceita) {
        this.urlReceita = urlReceita;
    }

    public String getValidade() {
        return validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }
}
