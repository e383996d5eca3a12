/*
 * Serializable container that gathers a list of OrcProdutoPromo items together with suggestions
 * and benefits that apply to the whole response. All three lists start empty. Setters and the
 * list-taking constructor store the caller's list reference. The adiciona methods skip null input
 * and recreate any list that a setter left null. The two ByType methods return new lists filtered
 * by runtime class.
 */
package br.com.belrelia.promo.model.orcamento;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetornoLinxPromo implements Serializable {

    private List<OrcProdutoPromo> orcProdutoPromoList = new ArrayList();
    private List<SugestaoPromo> sugestaoList = new ArrayList();
    private List<Beneficio> beneficioList= new ArrayList();

    public RetornoLinxPromo() {
    }

    public RetornoLinxPromo(List<OrcProdutoPromo> orcProdutoPromoList) {
        this.orcProdutoPromoList = orcProdutoPromoList;
    }

    public List<OrcProdutoPromo> getOrcProdutoPromoList() {
        return orcProdutoPromoList;
    }

    public void setOrcProdutoPromoList(List<OrcProdutoPromo> orcProdutoPromoList) {
        this.orcProdutoPromoList = orcProdutoPromoList;
    }

    public List<SugestaoPromo> getSugestaoList() {
        return sugestaoList;
    }

    public void setSugestaoList(List<SugestaoPromo> sugestaoList) {
        this.sugestaoList = sugestaoList;
    }
    
    public List<Beneficio> getBeneficioList() {
        return beneficioList;
    }

    public void setBeneficioList(List<Beneficio> beneficioList) {
        this.beneficioList = beneficioList;
    }

    public void adicionaSugestao(SugestaoPromo promo) {
    	if(promo == null) return;
    	
        if(sugestaoList == null) sugestaoList = new ArrayList();
        sugestaoList.add(promo);
    }

	/**
	 * Compiles only because SugestaoEvento is a subtype of SugestaoPromo; elements are appended in
	 * the given list's order, a null list is ignored, but null elements inside it are kept.
	 */
	public void adicionaSugestaoEventos(List<SugestaoEvento> sugestoes) {
		if(sugestoes == null) return;
		
	    if(sugestaoList == null) sugestaoList = new ArrayList();
	    sugestaoList.addAll(sugestoes);
	}

    /**
     * Uses a raw Class and a raw list, yet every kept element came from sugestaoList and passed
     * tipo.isInstance, so the result holds only suggestions of that type. For example, two
     * suggestions of which only the first is a SugestaoEvento, queried with SugestaoEvento.class,
     * yield just the first. sugestaoList must be non-null.
     */
    public List<SugestaoPromo> getSugestaoByType (Class tipo) {
        List list = new ArrayList();
        for (SugestaoPromo promo : sugestaoList) {
            if(tipo.isInstance(promo))
                list.add(promo);
        }
        return list;
    }

    public void adicionaBeneficio(Beneficio beneficio) {
    	if(beneficio == null) return;
    	
    	if(beneficioList == null) beneficioList = new ArrayList<>();
    	beneficioList.add(beneficio);
    }

    /**
     * Same filtering as OrcProdutoPromo.getBeneficioByType, applied to the response-level benefit
     * list.
     */
    public <E extends Beneficio> List<E> getBeneficioByType(Class<E> c) {
        List<E> list = new ArrayList<>();
        for (Beneficio beneficio : beneficioList) {
            if(c.isInstance(beneficio))
                list.add((E) beneficio);
        }
        return list;
    }

}
