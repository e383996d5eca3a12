package br.zenrotec.entidades;

/**
 * Cartão fidelidade do cliente.
 */
public class ClienteCartao {

    private String nrCartao;

    public String getNrCartao() {
        return nrCartao;
    }

    public void setNrCartao(String nrCartao) {
        this.nrCartao = nrCartao;
    }
}
