/*
 * Receives an address from a JSON response through Jackson, which matches the keys logradouro,
 * bairro, localidade and uf to setters by name. Renaming a setter changes which key is read, and a
 * key absent from the response leaves its field null.
 */
package br.zenrotec.orcamento.entidade;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Endereço devolvido pelo serviço de CEP (os demais campos da resposta são ignorados).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnderecoCEP {

    private String logradouro;
    private String bairro;
    private String localidade;
    private String uf;

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getLocalidade() {
        return localidade;
    }

    public void setLocalidade(String localidade) {
        this.localidade = localidade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }
}
