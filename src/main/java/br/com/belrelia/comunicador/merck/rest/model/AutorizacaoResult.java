/*
 * Holds an authorization reply through read-only accessors. With no setters, its fields keep their
 * defaults (0 for id, null for the rest) unless set by reflection, so getProdutos can return null.
 */
package br.com.belrelia.comunicador.merck.rest.model;

import java.util.List;

/**
 * Autorização de produtos/: id, protocolo, validade e os produtos.
 */
public class AutorizacaoResult {

    private long id;

    private String protocolo;

    private String validade;

    private List<MerckProduto> produtos;

    public long getId() {
        return id;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public String getValidade() {
        return validade;
    }

    public List<MerckProduto> getProdutos() {
        return produtos;
    }
}
