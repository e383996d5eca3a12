/*
 * Stores the beneficiary policy data as fifteen Strings, set once by the constructor, with no
 * getters or setters.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model.validarCarrinho;

/**
 * Política de registro do beneficiário: os dados do cliente cadastrado, em texto.
 */
public class PoliticaRegistroBeneficiarioCarrinho {

    private String cpf;
    private String nome;
    private String sexo;
    /**
     * Birth date is kept as text, like DadosCadastrais.nascimento, and no format is enforced.
     */
    private String dataNascimento;
    /**
     * Acceptance is text rather than boolean, so the builder of this object decides which values
     * mean acceptance; nothing here checks them.
     */
    private String aceitePolitica;
    private String telefone;
    private String telefoneCobranca;
    private String email;
    private String cep;
    private String endereco;
    private String numero;
    private String complemento;
    private String bairro;
    private String cidade;
    private String uf;

    private PoliticaRegistroBeneficiarioCarrinho() {
    }

    /**
     * All fifteen parameters are positional Strings, so swapping any two, such as telefone and
     * telefoneCobranca, still compiles and puts the values in the wrong fields.
     */
    public PoliticaRegistroBeneficiarioCarrinho(String cpf, String nome, String sexo, String dataNascimento,
            String aceitePolitica, String telefone, String telefoneCobranca, String email, String cep, String endereco,
            String numero, String complemento, String bairro, String cidade, String uf) {
        this.cpf = cpf;
        this.nome = nome;
        this.sexo = sexo;
        this.dataNascimento = dataNascimento;
        this.aceitePolitica = aceitePolitica;
        this.telefone = telefone;
        this.telefoneCobranca = telefoneCobranca;
        this.email = email;
        this.cep = cep;
        this.endereco = endereco;
        this.numero = numero;
        this.complemento = complemento;
        this.bairro = bairro;
        this.cidade = cidade;
        this.uf = uf;
    }
}
