package br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosCliente;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosFarmacia;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosGerais;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;

import java.util.List;

/**
 * Carrinho validado: erro e mensagem, e os produtos com PBM com a situação de cada um. Traz de
 * volta cliente, farmácia e dados gerais, e é o que vai no envio da pré-autorização.
 */
public class ValidarCarrinhoBeneficiario {

    /**
     * A primitive that is not set in the response stays false, so a missing erro field reads as
     * success.
     */
    private boolean erro;
    private String mensagem;
    /**
     * dadosCliente, dadosFarmacia and dadosGerais have no getters in this class; only erro,
     * mensagem and dadosProdutos are read through it.
     */
    private DadosCliente dadosCliente;
    private DadosFarmacia dadosFarmacia;
    private List<DadosProdutos> dadosProdutos;
    private DadosGerais dadosGerais;

    private ValidarCarrinhoBeneficiario() {
    }

    public boolean isErro() {
        return erro;
    }

    public String getMensagem() {
        return mensagem;
    }

    public List<DadosProdutos> getDadosProdutos() {
        return dadosProdutos;
    }
}
