package br.zenrotec.entidades;

/**
 * Preço do produto na filial (EST_PROD_PRECO).
 */
public class ProdutoPreco {

    /**
     * The underscore is kept in the accessors, so bean tools see the property as vlr_tabela.
     */
    private double vlr_tabela;

    public double getVlr_tabela() {
        return vlr_tabela;
    }

    public void setVlr_tabela(double vlr_tabela) {
        this.vlr_tabela = vlr_tabela;
    }
}
