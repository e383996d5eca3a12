/*
 * Pairs a partner code with its description through plain get/set pairs; an unset code reads 0 and
 * an unset description reads null.
 */
package br.zenrotec.entidades;

/**
 * Parceiro de desconto do pedido.
 */
public class Parceiro {

    private int codigoParceiro;
    private String descricaoParceiro;

    public int getCodigoParceiro() {
        return codigoParceiro;
    }

    public void setCodigoParceiro(int codigoParceiro) {
        this.codigoParceiro = codigoParceiro;
    }

    public String getDescricaoParceiro() {
        return descricaoParceiro;
    }

    public void setDescricaoParceiro(String descricaoParceiro) {
        this.descricaoParceiro = descricaoParceiro;
    }
}
