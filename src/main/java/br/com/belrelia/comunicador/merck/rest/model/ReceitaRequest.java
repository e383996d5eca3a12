/*
 * Request holder with setters only: a token, a patient CPF and an int environment. ambiente stays
 * 0 if never set.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Pedido de visualizarReceita/ e aprovarReceita/.
 */
public class ReceitaRequest {

    private String token;

    private String cpfPaciente;

    private int ambiente;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCpfPaciente(String cpfPaciente) {
        this.cpfPaciente = cpfPaciente;
    }

    public void setAmbiente(int ambiente) {
        this.ambiente = ambiente;
    }
}
