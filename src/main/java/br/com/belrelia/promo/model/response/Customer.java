/*
 * Customer element of the engine response; its only mapped content is the repeated loyaltycard
 * children, each becoming one Loyaltycard.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Cliente da resposta com os seus cartões de fidelidade.
 */
public class Customer implements Serializable {

	/**
	 * Unwrapped list: loyaltycard elements come directly inside customer, and the list is null
	 * when the customer has no card.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "loyaltycard")
	private List<Loyaltycard> loyaltycardList;

	public Customer() {
	}

	public List<Loyaltycard> getLoyaltycardList() {
		return loyaltycardList;
	}

	public void setLoyaltycardList(List<Loyaltycard> loyaltycardList) {
		this.loyaltycardList = loyaltycardList;
	}
}
