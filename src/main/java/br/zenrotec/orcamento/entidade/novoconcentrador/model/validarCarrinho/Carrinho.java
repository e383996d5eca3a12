/*
 * Assembles the cart sent for validation from parts that are already built; it only stores
 * references, with no getters, setters or checks.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosCliente;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosFarmacia;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosGerais;
import br.zenrotec.orcamento.entidade.novoconcentrador.model.DadosProdutos;

import java.util.List;

/**
 * Carrinho enviado para validação: cliente, farmácia, produtos, dados gerais e a política de
 * registro do beneficiário (quando há cliente cadastrado).
 */
public class Carrinho {

    private DadosCliente dadosCliente;
    private DadosFarmacia dadosFarmacia;
    private List<DadosProdutos> dadosProdutos;
    private DadosGerais dadosGerais;
    /**
     * Can be passed as null; the constructor checks nothing, so it accepts any combination of null
     * parts.
     */
    private PoliticaRegistroBeneficiarioCarrinho politicaRegistroBeneficiario;

    private Carrinho() {
    }

    /**
     * Arguments go in the order cliente, farmacia, produtos, gerais, politica, and the list
     * reference is kept as given.
     */
    public Carrinho(DadosCliente dadosCliente, DadosFarmacia dadosFarmacia, List<DadosProdutos> dadosProdutos,
            DadosGerais dadosGerais, PoliticaRegistroBeneficiarioCarrinho politicaRegistroBeneficiario) {
        this.dadosCliente = dadosCliente;
        this.dadosFarmacia = dadosFarmacia;
        this.dadosProdutos = dadosProdutos;
        this.dadosGerais = dadosGerais;
        this.politicaRegistroBeneficiario = politicaRegistroBeneficiario;
    }
}
