/*
 * Carries a cancellation request: customer, pharmacy, the pre-authorisations to undo with their
 * products, a reason text and general data. All of these are set once by the constructor, and
 * there are no getters or setters.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model.cancelarPreAutorizacao;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosCliente;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosFarmacia;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosGerais;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.PreAutorizacao;

import java.util.List;

/**
 * Pedido de cancelamento das pré-autorizações dadas, com os produtos de cada uma.
 */
public class CancelarPreAutorizacao {

    private DadosCliente dadosCliente;
    private DadosFarmacia dadosFarmacia;
    private List<PreAutorizacao> preAutorizacao;
    private String motivo;
    private DadosGerais dadosGerais;

    private CancelarPreAutorizacao() {
    }

    /**
     * Stores the given references as they are, including the list, so later changes to that list
     * still show up in this request.
     */
    public CancelarPreAutorizacao(DadosCliente dadosCliente, DadosFarmacia dadosFarmacia, List<PreAutorizacao> preAutorizacao,
            String motivo, DadosGerais dadosGerais) {
        this.dadosCliente = dadosCliente;
        this.dadosFarmacia = dadosFarmacia;
        this.preAutorizacao = preAutorizacao;
        this.motivo = motivo;
        this.dadosGerais = dadosGerais;
    }
}
