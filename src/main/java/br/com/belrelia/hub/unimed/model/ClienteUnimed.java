/*
 * Holds one beneficiary's cpf, id and nome as read from cliUnimed. id is a primitive int, so it
 * reads 0 if never set, while unset text fields stay null.
 */
package br.com.belrelia.hub.unimed.model;

/**
 * Beneficiário Unimed, o objeto "cliUnimed" da resposta do hub.
 */
public class ClienteUnimed {

    private String cpf;

    private int id;

    private String nome;

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
