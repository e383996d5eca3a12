/*
 * Collects the promos listed under a suggestions element of the engine's reply.
 */
package br.com.belrelia.promo.model;

import br.com.belrelia.promo.model.response.Promo;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Sugestões da resposta (<suggestions>): promoções que o orçamento quase atinge.
 */
public class Suggestion implements Serializable {

    /**
     * With wrapping off, each promo is a direct child of suggestions with no extra promoList
     * element; when no promo child is present, the list stays null.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "promo")
    private List<Promo> promoList;

    public Suggestion() {
    }

    public List<Promo> getPromoList() {
        return promoList;
    }

    public void setPromoList(List<Promo> promoList) {
        this.promoList = promoList;
    }
}
