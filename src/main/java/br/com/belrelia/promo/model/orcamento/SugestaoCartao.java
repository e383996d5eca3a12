package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada à cartão fidelidade do orçamento.
 */
public class SugestaoCartao extends SugestaoPromo {

    public SugestaoCartao(Promo promo) {
        super(promo);
    }

    @Override
    public String getDescricao() {
        // Fixed label that does not depend on the promo.
        return "Cartão fidelidade";
    }
}
