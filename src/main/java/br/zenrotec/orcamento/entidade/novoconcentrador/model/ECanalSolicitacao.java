package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Canal que origina a solicitação ao novo concentrador PBM.
 */
public enum ECanalSolicitacao {
    /**
     * This is the only channel, so every DadosGerais built here carries ORCAMENTO.
     */
    ORCAMENTO
}
