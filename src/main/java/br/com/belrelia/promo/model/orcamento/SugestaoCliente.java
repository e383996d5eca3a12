/*
 * Suggestion tied to the budget's customer; whatever promotion it carries, its description is
 * always the fixed text "Cliente".
 */
package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada à cliente do orçamento.
 */
public class SugestaoCliente extends SugestaoPromo {

    public SugestaoCliente(Promo promo) {
        super(promo);
    }

    @Override
    public String getDescricao() {
        return "Cliente";
    }
}
