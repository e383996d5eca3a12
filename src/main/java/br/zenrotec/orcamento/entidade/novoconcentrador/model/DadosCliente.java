/*
 * Bundles the customer part of a request: how the customer is identified, whether they allow
 * registration, their own data, their dependents and the prescribing doctor.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model;

import br.zenrotec.orcamento.entidade.novoconcentrador.model.preAutorizacao.ReceitaMedicaProdutoPreAutorizacao;

import java.util.List;

/**
 * Identificação do cliente ("CPF", "CPF+CARTAO" ou "CARTAO"), consentimento de cadastro,
 * dados cadastrais, dependentes e o médico da receita.
 */
public class DadosCliente {

    private String tipoIdentificacao;
    private String cpf;
    private String cartao;
    /**
     * A primitive boolean, so consent is never null: it is either true or false.
     */
    private boolean autorizaCadastro;
    private DadosCadastrais dadosCadastrais;
    private List<DadosCadastrais> dadosCadastraisDependente;
    /**
     * Neither constructor sets this field; it stays null until setReceitaCliente is called.
     */
    private ReceitaMedicaProdutoPreAutorizacao receitaCliente;

    private DadosCliente() {
    }

    /**
     * Short form for identification without a card. It delegates to the full constructor with
     * cartao set to null, so the two parameter lists must stay in matching order.
     */
    public DadosCliente(String tipoIdentificacao, String cpf, boolean autorizaCadastro, DadosCadastrais dadosCadastrais,
            List<DadosCadastrais> dadosCadastraisDependente) {
        this(tipoIdentificacao, cpf, null, autorizaCadastro, dadosCadastrais, dadosCadastraisDependente);
    }

    public DadosCliente(String tipoIdentificacao, String cpf, String cartao, boolean autorizaCadastro,
            DadosCadastrais dadosCadastrais, List<DadosCadastrais> dadosCadastraisDependente) {
        this.tipoIdentificacao = tipoIdentificacao;
        this.cpf = cpf;
        this.cartao = cartao;
        this.autorizaCadastro = autorizaCadastro;
        this.dadosCadastrais = dadosCadastrais;
        this.dadosCadastraisDependente = dadosCadastraisDependente;
    }

    /**
     * Replaces the whole dependent list reference rather than adding to it.
     */
    public void setDadosCadastraisDependente(List<DadosCadastrais> dadosCadastraisDependente) {
        this.dadosCadastraisDependente = dadosCadastraisDependente;
    }

    public void setReceitaCliente(ReceitaMedicaProdutoPreAutorizacao receitaCliente) {
        this.receitaCliente = receitaCliente;
    }
}
