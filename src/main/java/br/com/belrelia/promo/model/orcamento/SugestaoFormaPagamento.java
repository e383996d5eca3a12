package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada à forma de pagamento do orçamento.
 */
public class SugestaoFormaPagamento extends SugestaoPromo {

    public SugestaoFormaPagamento(Promo promo) {
        super(promo);
    }

    @Override
    public String getDescricao() {
        // Fixed label that does not depend on the promo.
        return "Forma de pagamento";
    }
}
