package br.zenrotec.orcamento.entidade;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Família de produtos de uma campanha por quantidade: os produtos da família e os já adquiridos
 * no pedido.
 */
public class CampanhaFamiliaBrinde {

    /**
     * Both lists start empty, are never replaced, and are returned live, so callers fill them in
     * place.
     */
    private final Collection<CampanhaProdutoBrinde> produtosCampanha = new ArrayList<>();
    private final Collection<CampanhaProdutoBrinde> produtosAdquirido = new ArrayList<>();

    public Collection<CampanhaProdutoBrinde> getProdutosCampanha() {
        return produtosCampanha;
    }

    public Collection<CampanhaProdutoBrinde> getProdutosAdquirido() {
        return produtosAdquirido;
    }
}
