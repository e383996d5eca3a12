package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Promoção sugerida pelo Linx Promo: o orçamento ainda não a atinge; getDescricao diz a que
 * parte do orçamento ela se liga.
 */
public abstract class SugestaoPromo {

    private final Promo promo;

    public SugestaoPromo(Promo promo) {
        this.promo = promo;
    }

    public Promo getPromo() {
        return promo;
    }

    /**
     * Each subclass returns the label for the part of the quote the promo is tied to.
     */
    public abstract String getDescricao();
}
