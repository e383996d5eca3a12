package br.zenrotec.orcamento.entidade.novoconcentrador.model.cancelarPreAutorizacao;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.PreAutorizacao;

import java.util.List;

/**
 * Resposta do cancelamento: as pré-autorizações com os produtos efetivamente cancelados.
 */
public class PreAutorizacaoCancelarRetorno {

    private List<PreAutorizacao> preAutorizacao;

    /**
     * There is no public constructor or setter, so instances only come from reflection. The list
     * may be null when the response lacks it.
     */
    private PreAutorizacaoCancelarRetorno() {
    }

    public List<PreAutorizacao> getPreAutorizacao() {
        return preAutorizacao;
    }
}
