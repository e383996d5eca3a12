package br.zenrotec.entidades.estoque;

import br.zenrotec.orcamento.entidade.televendas.OrcPag;

/**
 * Pagamento do orçamento levado à pré-fatura.
 */
public class OrcPagPreFatura {

    private OrcPag orcPag;

    public OrcPagPreFatura() {
    }

    public OrcPagPreFatura(OrcPag orcPag) {
        this.orcPag = orcPag;
    }

    public OrcPag getOrcPag() {
        return orcPag;
    }

    public void setOrcPag(OrcPag orcPag) {
        this.orcPag = orcPag;
    }
}
