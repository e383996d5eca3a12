package br.zenrotec.fidelidade.entidades;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Cliente de um programa de fidelidade. O campo cpf guarda o CPF ou, de pessoa jurídica, o CNPJ.
 */
public class ClienteFidelidade {

    private int codigo;
    private String cpf;
    private String nome;
    private BigDecimal saldo;
    private Date datanascimento;

    /**
     * CPF tem até 11 dígitos; CNPJ tem 14.
     */
    public boolean isPessoaFisica() {
        // A null cpf throws NullPointerException; the length counts every character, so a
        // formatted CPF such as 123.456.789-01 (14 characters) reads as a company.
        return cpf.length() <= 11;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }

    public Date getDatanascimento() {
        return datanascimento;
    }

    public void setDatanascimento(Date datanascimento) {
        this.datanascimento = datanascimento;
    }
}
