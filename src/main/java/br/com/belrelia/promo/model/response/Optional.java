/*
 * One block of the engine response holding promotions; each repeated promo child becomes one Promo
 * with its own benefits.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Bloco de promoções aplicadas da resposta (<optional>). Não é java.util.Optional.
 */
public class Optional implements Serializable {

	/**
	 * Promo elements sit directly inside this block, hence no wrapping; a block with no promo
	 * leaves the list null.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "promo")
	private List<Promo> promoList;

	public Optional() {
	}

	public List<Promo> getPromoList() {
		return promoList;
	}

	public void setPromoList(List<Promo> promoList) {
		this.promoList = promoList;
	}
}
