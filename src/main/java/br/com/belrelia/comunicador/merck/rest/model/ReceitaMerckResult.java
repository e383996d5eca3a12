/*
 * Read-only holder of the prescription URL and its validity. With no setters, both fields stay
 * null unless filled by reflection.
 */
package br.com.belrelia.comunicador.merck.rest.model;

/**
 * Dado de visualizarReceita/: url_receita e validade.
 */
public class ReceitaMerckResult {

    private String url_receita;

    private String validade;

    public String getUrl_receita() {
        return url_receita;
    }

    public String getValidade() {
        return validade;
    }
}
