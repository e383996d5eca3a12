package br.com.belrelia.hub.api.model;

/**
 * Cliente de um parceiro do hub de desconto; vazio (cpf e nome "", id 0) quando o parceiro não o
 * conhece.
 */
public class ClienteParceiro {

    private String cpf;

    /**
     * This is a primitive, so an unknown cliente reads as 0, never null. Check cpf or id before
     * using the cliente.
     */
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
