package br.com.zenrotec.pedido.negocio;

import br.zenrotec.orcamento.entidade.CampanhaFamiliaBrinde;
import br.zenrotec.orcamento.entidade.CampanhaProdutoBrinde;
import br.zenrotec.orcamento.entidade.CampanhaPromocionalFamiliaQtde;
import br.zenrotec.orcamento.entidade.CampanhaPromocionalProdutoPontuacao;
import br.zenrotec.orcamento.entidade.CampanhaPromocionalProdutoQtde;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Campaign lists held in static fields, shared by every caller in the process; the getters create
 * an empty list on first access.
 */
public class RegistryCampanha {

    private static Collection<CampanhaPromocionalFamiliaQtde> campanhaFamiliaQtde;
    private static Collection<CampanhaPromocionalProdutoQtde> campanhaProdutoQtde;
    private static Collection<CampanhaPromocionalProdutoPontuacao> campanhaProdutoPontuacao;

    public static Collection<CampanhaPromocionalFamiliaQtde> getCampanhaFamiliaQtde() {
        if (campanhaFamiliaQtde == null) {
            campanhaFamiliaQtde = new ArrayList<>();
        }
        return campanhaFamiliaQtde;
    }

    /**
     * Setting null makes the next getter create a fresh empty list.
     */
    public static void setCampanhaFamiliaQtde(Collection<CampanhaPromocionalFamiliaQtde> aCampanhaFamiliaQtde) {
        campanhaFamiliaQtde = aCampanhaFamiliaQtde;
    }

    public static Collection<CampanhaPromocionalProdutoQtde> getCampanhaProdutoQtde() {
        if (campanhaProdutoQtde == null) {
            campanhaProdutoQtde = new ArrayList<>();
        }
        return campanhaProdutoQtde;
    }

    public static void setCampanhaProdutoQtde(Collection<CampanhaPromocionalProdutoQtde> aCampanhaProdutoQtde) {
        campanhaProdutoQtde = aCampanhaProdutoQtde;
    }

    public static Collection<CampanhaPromocionalProdutoPontuacao> getCampanhaProdutoPontuacao() {
        if (campanhaProdutoPontuacao == null) {
            campanhaProdutoPontuacao = new ArrayList<>();
        }
        return campanhaProdutoPontuacao;
    }

    public static void setCampanhaProdutoPontuacao(Collection<CampanhaPromocionalProdutoPontuacao> aCampanhaProdutoPontuacao) {
        campanhaProdutoPontuacao = aCampanhaProdutoPontuacao;
    }

    /**
     * Valida se produto x esta em promocao.
     *
     * @param campanhaProdutoBrinde
     * @return
     */
    public static CampanhaPromocionalFamiliaQtde getCampanhaFamiliaQtde(CampanhaProdutoBrinde campanhaProdutoBrinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalFamiliaQtde o : getCampanhaFamiliaQtde()) {
            Collection<CampanhaFamiliaBrinde> familias = o.getFamiliaCampanha();
            for (CampanhaFamiliaBrinde famiBrinde : familias) {
                // Verificando se existe o prod x.
                if (famiBrinde.getProdutosCampanha().contains(campanhaProdutoBrinde)) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * Valida se produto x esta em promocao.
     *
     * @param campanhaProdutoBrinde
     * @return
     */
    public static CampanhaPromocionalProdutoPontuacao getCampanhaProdutoPontuacao(CampanhaProdutoBrinde campanhaProdutoBrinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalProdutoPontuacao o : getCampanhaProdutoPontuacao()) {
            // Verificando se existe o prod x.
            if (o.getProdutosCampanha().contains(campanhaProdutoBrinde)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Valida se produto x esta em promocao.
     *
     * @param campanhaProdutoBrinde
     * @return
     */
    public static CampanhaPromocionalProdutoQtde getCampanhaProdutoQtde(CampanhaProdutoBrinde campanhaProdutoBrinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalProdutoQtde o : getCampanhaProdutoQtde()) {
            // Verificando se existe o prod x.
            if (o.getProdutosCampanha().contains(campanhaProdutoBrinde)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Records the product as acquired in every family of every campaign that lists it, not only
     * the first match.
     */
    public static void addCampanhaFamiliaQtde(CampanhaProdutoBrinde brinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalFamiliaQtde o : getCampanhaFamiliaQtde()) {
            Collection<CampanhaFamiliaBrinde> familias = o.getFamiliaCampanha();
            for (CampanhaFamiliaBrinde famiBrinde : familias) {
                // Verificando se existe o prod x.
                if (famiBrinde.getProdutosCampanha().contains(brinde)) {
                    if (!famiBrinde.getProdutosAdquirido().contains(brinde)) {
                        famiBrinde.getProdutosAdquirido().add(brinde);
                    } else {
                        // The acquired collection is cast to List here; another Collection type
                        // would throw ClassCastException.
                        List tmp = (List) famiBrinde.getProdutosAdquirido();
                        // Replaces the stored element that equals the product with the passed
                        // instance, so its current state is kept without adding a duplicate.
                        tmp.set(tmp.indexOf(brinde), brinde);
                    }
                }
            }
        }
    }

    public static void addCampanhaProdutoPontuacao(CampanhaProdutoBrinde brinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalProdutoPontuacao o : getCampanhaProdutoPontuacao()) {
            // Verificando se existe o prod x.
            if (o.getProdutosCampanha().contains(brinde)) {
                // Copies the point value from the campaign's own entry onto the passed product
                // before storing it as acquired.
                List tmp = (List) o.getProdutosCampanha();
                brinde.setQtdePontos(((CampanhaProdutoBrinde) tmp.get(tmp.indexOf(brinde))).getQtdePontos());
                if (!o.getProdutosAdquirido().contains(brinde)) {
                    o.getProdutosAdquirido().add(brinde);
                } else {
                    tmp = (List) o.getProdutosAdquirido();
                    tmp.set(tmp.indexOf(brinde), brinde);
                }
            }
        }
    }

    /**
     * Matches by contains, so the product's equals decides whether it is already acquired.
     */
    public static void addCampanhaProdutoQtde(CampanhaProdutoBrinde brinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalProdutoQtde o : getCampanhaProdutoQtde()) {
        	
            // Verificando se existe o prod x.
            if (o.getProdutosCampanha().contains(brinde)) {
                if (!o.getProdutosAdquirido().contains(brinde)) {
                    o.getProdutosAdquirido().add(brinde);
                } else {
                    List tmp = (List) o.getProdutosAdquirido();
                    tmp.set(tmp.indexOf(brinde), brinde);
                }
            }
        }
    }

    public static void removeCampanhaFamiliaQtde(CampanhaProdutoBrinde brinde) {
        // Verifica se um produto esta em promocao
        for (CampanhaPromocionalFamiliaQtde o : getCampanhaFamiliaQtde()) {
            Collection<CampanhaFamiliaBrinde> familias = o.getFamiliaCampanha();
            for (CampanhaFamiliaBrinde famiBrinde : familias) {
                // Nesse caso mesmo que ele nao exista, garanto que nao
                // haver popups, pois para validar esse tipo de campanha eu leio
                // cada produto de campanha e nao o adquirido. Porem se o prod 
                // tiver no adquirido ele tb estara no de campanha, por isso e 
                // valido tb remover do adquirido, pode ser que tenha sido
                // adicionado e depois removido.
                famiBrinde.getProdutosAdquirido().remove(brinde);
            }
        }
    }

    /**
     * Removing a product not present is a no-op for every campaign.
     */
    public static void removeCampanhaProdutoPontuacao(CampanhaProdutoBrinde brinde) {
        for (CampanhaPromocionalProdutoPontuacao o : getCampanhaProdutoPontuacao()) {
            o.getProdutosAdquirido().remove(brinde);
        }
    }

    public static void removeCampanhaProdutoQtde(CampanhaProdutoBrinde brinde) {
        for (CampanhaPromocionalProdutoQtde o : getCampanhaProdutoQtde()) {
            o.getProdutosAdquirido().remove(brinde);
        }
    }

    /**
     * Acts on the gift list, not on the acquired product list cleared by the methods above.
     */
    public static void removeProdutoBrindeCampanhaFamiliaQtde(CampanhaProdutoBrinde brinde) {
        for (CampanhaPromocionalFamiliaQtde o : getCampanhaFamiliaQtde()) {
            o.getProdutosBrindeAdquirido().remove(brinde);
        }
    }

    public static void removeProdutoBrindeCampanhaProdutoPontuacao(CampanhaProdutoBrinde brinde) {
        for (CampanhaPromocionalProdutoPontuacao o : getCampanhaProdutoPontuacao()) {
            o.getProdutosBrindeAdquirido().remove(brinde);
        }
    }

    public static void removeProdutoBrindeCampanhaProdutoQtde(CampanhaProdutoBrinde brinde) {
        for (CampanhaPromocionalProdutoQtde o : getCampanhaProdutoQtde()) {
            o.getProdutosBrindeAdquirido().remove(brinde);
        }
    }
}
