/*
 * Holds a delivery address: street, number, complement, reference point, district, postal code,
 * city code and name, state, and the recipient's CPF or CNPJ. Besides the plain accessors,
 * toEnderecoReduzido cuts the street to 60 characters.
 */
package br.zenrotec.entidades;

/**
 * Endereço de entrega.
 */
public class Logradouro {

    private String endereco;
    private String numero;
    private String complemento;
    private String pontoReferencia;
    private String bairro;
    /**
     * The postal code is text, so leading zeros are kept as typed.
     */
    private String cep;
    /**
     * cdCid and cdCidLogra are separate codes, and setting one does not change the other.
     */
    private int cdCid;
    private String dsCid;
    private String uf;
    private String destCpfCnpjEntrega;
    private int cdCidLogra;

    public Logradouro() {
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getPontoReferencia() {
        return pontoReferencia;
    }

    public void setPontoReferencia(String pontoReferencia) {
        this.pontoReferencia = pontoReferencia;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public int getCdCid() {
        return cdCid;
    }

    public void setCdCid(int cdCid) {
        this.cdCid = cdCid;
    }

    public String getDsCid() {
        return dsCid;
    }

    public void setDsCid(String dsCid) {
        this.dsCid = dsCid;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getDestCpfCnpjEntrega() {
        return destCpfCnpjEntrega;
    }

    public void setDestCpfCnpjEntrega(String destCpfCnpjEntrega) {
        this.destCpfCnpjEntrega = destCpfCnpjEntrega;
    }

    /** Código do logradouro no cadastro de ruas da cidade (o que a rota de entrega vincula). */
    public int getCdCidLogra() {
        return cdCidLogra;
    }

    public void setCdCidLogra(int cdCidLogra) {
        this.cdCidLogra = cdCidLogra;
    }

    /** O endereço (tipo e nome do logradouro) com no máximo 60 caracteres, o tamanho da nota. */
    public String toEnderecoReduzido() {
        // A null street gives null, and a street of up to 60 characters comes back unchanged. A
        // longer one keeps only its first 60 characters: a 75-character street returns characters
        // 0 to 59 and drops the last 15. The field itself is not altered.
        return endereco == null || endereco.length() <= 60 ? endereco : endereco.substring(0, 60);
    }
}
