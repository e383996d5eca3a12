package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Dados gerais da solicitação: canal, nome do computador e sistema de origem.
 */
public class DadosGerais {

    private ECanalSolicitacao canalSolicitacao;
    private String nomeComputador;
    private String sistema;

    /**
     * The constructor is private, so callers must use the full constructor. Of the three fields,
     * only the channel has a getter.
     */
    private DadosGerais() {
    }

    public DadosGerais(ECanalSolicitacao canalSolicitacao, String nomeComputador, String sistema) {
        this.canalSolicitacao = canalSolicitacao;
        this.nomeComputador = nomeComputador;
        this.sistema = sistema;
    }

    public ECanalSolicitacao getCanalSolicitacao() {
        return canalSolicitacao;
    }
}
