/*
 * Holds one authorized product through read-only values. desconto is a double that the example
 * prints followed by a percent sign, and quantidade is an int that stays 0 unless set by
 * reflection.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Produto autorizado ao paciente, com o desconto e a quantidade.
 */
public class MerckProduto {

    private String clinica;

    private String ean;

    private String produto;

    private double desconto;

    private int quantidade;

    public String getClinica() {
        return clinica;
    }

    public String getEan() {
        return ean;
    }

    public String getProduto() {
        return produto;
    }

    public double getDesconto() {
        return desconto;
    }

    public int getQuantidade() {
        return quantidade;
    }
}
