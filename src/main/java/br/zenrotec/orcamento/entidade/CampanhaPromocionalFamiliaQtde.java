package br.zenrotec.orcamento.entidade;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Campanha promocional por quantidade de produtos de famílias, com os brindes já adquiridos.
 */
public class CampanhaPromocionalFamiliaQtde {

    /**
     * Both lists start empty and are returned live. An ArrayList accepts repeated products, so
     * duplicates are not filtered out.
     */
    private final Collection<CampanhaFamiliaBrinde> familiaCampanha = new ArrayList<>();
    private final Collection<CampanhaProdutoBrinde> produtosBrindeAdquirido = new ArrayList<>();

    public Collection<CampanhaFamiliaBrinde> getFamiliaCampanha() {
        return familiaCampanha;
    }

    public Collection<CampanhaProdutoBrinde> getProdutosBrindeAdquirido() {
        return produtosBrindeAdquirido;
    }
}
