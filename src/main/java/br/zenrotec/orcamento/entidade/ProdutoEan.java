/*
 * Holds one product barcode with two integer values beside it; ProdutoItem keeps these in its
 * lstEan list.
 */
package br.zenrotec.orcamento.entidade;

/**
 * Código de barras de um produto a cadastrar.
 */
public class ProdutoEan {

    private String ean;
    /**
     * Both int fields default to 0 when unset, so an unset value and an explicit zero cannot be
     * told apart.
     */
    private int envioPdv;
    private int cxFech;

    public ProdutoEan() {
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public int getEnvioPdv() {
        return envioPdv;
    }

    public void setEnvioPdv(int envioPdv) {
        this.envioPdv = envioPdv;
    }

    public int getCxFech() {
        return cxFech;
    }

    public void setCxFech(int cxFech) {
        this.cxFech = cxFech;
    }
}
