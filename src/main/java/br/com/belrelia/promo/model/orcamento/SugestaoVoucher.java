package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada à cupom / voucher do orçamento.
 */
public class SugestaoVoucher extends SugestaoPromo {

    public SugestaoVoucher(Promo promo) {
        super(promo);
    }

    @Override
    public String getDescricao() {
        // Fixed label that does not depend on the promo.
        return "Cupom / voucher";
    }
}
