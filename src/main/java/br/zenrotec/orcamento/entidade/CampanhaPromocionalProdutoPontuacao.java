package br.zenrotec.orcamento.entidade;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Campanha promocional por pontuação: cada produto da campanha vale os seus pontos. Guarda os
 * produtos da campanha, os adquiridos no pedido e os brindes adquiridos.
 */
public class CampanhaPromocionalProdutoPontuacao {

    /**
     * All three lists start empty, are never replaced, and are returned live to callers. contains
     * and remove match by cdProd only, since points do not count.
     */
    private final Collection<CampanhaProdutoBrinde> produtosCampanha = new ArrayList<>();
    private final Collection<CampanhaProdutoBrinde> produtosAdquirido = new ArrayList<>();
    private final Collection<CampanhaProdutoBrinde> produtosBrindeAdquirido = new ArrayList<>();

    public Collection<CampanhaProdutoBrinde> getProdutosCampanha() {
        return produtosCampanha;
    }

    public Collection<CampanhaProdutoBrinde> getProdutosAdquirido() {
        return produtosAdquirido;
    }

    public Collection<CampanhaProdutoBrinde> getProdutosBrindeAdquirido() {
        return produtosBrindeAdquirido;
    }
}
