package br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosGerais;

import java.util.List;

/**
 * Resposta do envio da pré-autorização: uma pré-autorização por tipo de PBM.
 */
public class PreAutorizacaoRetorno {

    private List<PreAutorizacao> preAutorizacao;
    private DadosGerais dadosGerais;

    /**
     * Outside code cannot call this constructor, and the class has no setters, so the fields are
     * filled only by reflection and either getter can return null.
     */
    private PreAutorizacaoRetorno() {
    }

    public List<PreAutorizacao> getPreAutorizacao() {
        return preAutorizacao;
    }

    public DadosGerais getDadosGerais() {
        return dadosGerais;
    }
}
