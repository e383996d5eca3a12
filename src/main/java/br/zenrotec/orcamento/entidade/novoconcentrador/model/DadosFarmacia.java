package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Farmácia que solicita: CNPJ só com dígitos e código da filial.
 */
public class DadosFarmacia {

    private String cnpj;
    /**
     * An int, so 0 is what an unset filial looks like.
     */
    private int cdFilial;

    private DadosFarmacia() {
    }

    /**
     * The caller must pass the CNPJ with digits only, because nothing here strips punctuation.
     */
    public DadosFarmacia(String cnpj, int cdFilial) {
        this.cnpj = cnpj;
        this.cdFilial = cdFilial;
    }
}
