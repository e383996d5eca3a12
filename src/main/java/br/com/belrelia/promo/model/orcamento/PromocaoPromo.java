package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Benefit;
import br.com.belrelia.promo.model.response.Item;
import br.com.belrelia.promo.model.response.Promo;

/**
 * Benefício monetário de um item: o item da resposta (valor do desconto), o benefício e a
 * promoção que o concedeu.
 */
public class PromocaoPromo {

    /**
     * All three are final and set only by the constructor. Item.value holds the discount as text,
     * so callers must parse it.
     */
    private final Item item;
    private final Benefit benefit;
    private final Promo promo;

    public PromocaoPromo(Item item, Benefit benefit, Promo promo) {
        this.item = item;
        this.benefit = benefit;
        this.promo = promo;
    }

    public Item getItem() {
        return item;
    }

    public Benefit getBenefit() {
        return benefit;
    }

    public Promo getPromo() {
        return promo;
    }
}
