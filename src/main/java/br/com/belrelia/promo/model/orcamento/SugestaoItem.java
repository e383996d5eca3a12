/*
 * Suggestion tied to one budget line: it keeps the promotion and the OrcProdutoPromo it refers to,
 * and describes itself by that line's product description.
 */
package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada a um item do orçamento.
 */
public class SugestaoItem extends SugestaoPromo {

    private final OrcProdutoPromo orcProdutoPromo;

    public SugestaoItem(Promo promo, OrcProdutoPromo orcProdutoPromo) {
        super(promo);
        this.orcProdutoPromo = orcProdutoPromo;
    }

    @Override
    public String getDescricao() {
        // Needs an orcProdutoPromo with a product: for a product described as "Shampoo" this
        // returns "Item: Shampoo".
        return "Item: " + orcProdutoPromo.getProduto().getDsProd();
    }
}
