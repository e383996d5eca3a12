package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.response.Promo;

/**
 * Sugestão ligada a um evento do orçamento (convênio, fidelidade, parceiro...).
 */
public class SugestaoEvento extends SugestaoPromo {

    private final String idEvento;

    public SugestaoEvento(String idEvento, Promo promo) {
        super(promo);
        this.idEvento = idEvento;
    }

    @Override
    public String getDescricao() {
        // With no idEvento the label is just "Evento"; with "12" it reads "Evento: 12".
        return "Evento" + (idEvento == null ? "" : ": " + idEvento);
    }
}
