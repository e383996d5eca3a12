/*
 * Carries the token, the buyer and patient CPFs, the store CNPJ and an int environment for a
 * product authorization request. It has setters only, so none of its values can be read back
 * through its own methods, and ambiente stays 0 if never set.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Pedido de produtos/ autorizados ao paciente.
 */
public class AutorizacaoRequest {

    private String token;

    private String cpfComprador;

    private String cpfPaciente;

    private String cnpj;

    private int ambiente;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCpfComprador(String cpfComprador) {
        this.cpfComprador = cpfComprador;
    }

    public void setCpfPaciente(String cpfPaciente) {
        this.cpfPaciente = cpfPaciente;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public void setAmbiente(int ambiente) {
        this.ambiente = ambiente;
    }
}
