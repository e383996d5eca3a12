package br.zenrotec.entidades.estoque;

import br.zenrotec.orcamento.entidade.televendas.OrcPag;

/**
 * Pagamento do orçamento levado à pré-fatura.
 */
public class OrcPagPreFatura {

    /**
     * The wrapped payment has no getter, so it cannot be read back through this class.
     */
    private OrcPag orcPag;

    public OrcPagPreFatura(OrcPag orcPag) {
        this.orcPag = orcPag;
    }
}
