package br.zenrotec.orcamento.entidade.televendas;

/**
 * Documento de um pagamento com cartão.
 */
public class OrcPagCartao {

    /**
     * A String, so leading zeros and any separators are kept as given.
     */
    private String nrCartao;

    public String getNrCartao() {
        return nrCartao;
    }

    public void setNrCartao(String nrCartao) {
        this.nrCartao = nrCartao;
    }
}
