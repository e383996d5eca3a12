/*
 * A value object for a person's registration data, built once through a 19-argument constructor
 * and never changed afterwards, since it has no setters. Callers read back the name, birth date,
 * sex, contacts and address through getters. The contact permissions, CPF and tipoLogradouro are
 * stored but have no getter here.
 */
package br.zenrotec.orcamento.entidade.novoconcentrador.model;

/**
 * Dados cadastrais de um beneficiário ou dependente. Na resposta do concentrador a mesma forma
 * descreve quais campos o cadastro exige: o valor "REQUIRED" marca o campo obrigatório.
 */
public class DadosCadastrais {

    private String nome;
    /**
     * Birth date is kept as text; no format is imposed here.
     */
    private String nascimento;
    private String sexo;
    private String email;
    private String telefone;
    private String telefoneCelular;
    private String cep;
    private String endereco;
    private String complemento;
    private String numero;
    private String bairro;
    private String cidade;
    private String uf;
    /**
     * These are Boolean wrappers, so each permission can be true, false or null; unboxing a null
     * one into boolean throws NullPointerException.
     */
    private Boolean permiteContatoTelefone;
    private String cpf;
    private Boolean permiteContatoEmail;
    private Boolean permiteContatoSms;
    private Boolean permiteContatoCorreio;
    private String tipoLogradouro;

    /**
     * Private, so outside code cannot build an empty instance; only reflection-based creation
     * reaches it, and that leaves every field null.
     */
    private DadosCadastrais() {
    }

    /**
     * Arguments are positional and mostly String, so swapping two of them, such as email and
     * telefone, still compiles and silently stores the values in the wrong fields.
     */
    public DadosCadastrais(String nome, String nascimento, String sexo, String email, String telefone, String telefoneCelular,
            String cep, String endereco, String complemento, String numero, String bairro, String cidade, String uf,
            Boolean permiteContatoTelefone, String cpf, Boolean permiteContatoEmail, Boolean permiteContatoSms,
            Boolean permiteContatoCorreio, String tipoLogradouro) {
        this.nome = nome;
        this.nascimento = nascimento;
        this.sexo = sexo;
        this.email = email;
        this.telefone = telefone;
        this.telefoneCelular = telefoneCelular;
        this.cep = cep;
        this.endereco = endereco;
        this.complemento = complemento;
        this.numero = numero;
        this.bairro = bairro;
        this.cidade = cidade;
        this.uf = uf;
        this.permiteContatoTelefone = permiteContatoTelefone;
        this.cpf = cpf;
        this.permiteContatoEmail = permiteContatoEmail;
        this.permiteContatoSms = permiteContatoSms;
        this.permiteContatoCorreio = permiteContatoCorreio;
        this.tipoLogradouro = tipoLogradouro;
    }

    public String getNome() {
        return nome;
    }

    public String getNascimento() {
        return nascimento;
    }

    public String getSexo() {
        return sexo;
    }

    public String getEmail() {
        return email;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getTelefoneCelular() {
        return telefoneCelular;
    }

    public String getCep() {
        return cep;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getNumero() {
        return numero;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getUf() {
        return uf;
    }
}
