package br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao;

/**
 * Médico que prescreveu: número do documento (CRM...), UF, tipo do documento e nome.
 */
public class ReceitaMedicaProdutoPreAutorizacao {

    private String nrDocumento;
    private String ufDocumento;
    private String tipoDocumento;
    private String nomeMedico;

    /**
     * Leaves all four fields null. The public constructor below stores each argument as given,
     * with no check or formatting.
     */
    private ReceitaMedicaProdutoPreAutorizacao() {
    }

    public ReceitaMedicaProdutoPreAutorizacao(String nrDocumento, String ufDocumento, String tipoDocumento, String nomeMedico) {
        this.nrDocumento = nrDocumento;
        this.ufDocumento = ufDocumento;
        this.tipoDocumento = tipoDocumento;
        this.nomeMedico = nomeMedico;
    }
}
