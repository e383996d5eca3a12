/*
 * Wraps the list of redeem items carried under a redeemTable element.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

public class RedeemTable implements Serializable {
	/**
	 * With useWrapping off, each redeemItem element sits directly under redeemTable with no extra
	 * wrapper element. If none is present, the list stays null rather than empty.
	 */
	@JacksonXmlProperty(localName = "redeemItem")
	@JacksonXmlElementWrapper(useWrapping = false)
	private List<RedeemItem> redeemItemList;

	public List<RedeemItem> getRedeemItemList() {
		return redeemItemList;
	}

	public void setRedeemItemList(List<RedeemItem> redeemItemList) {
		this.redeemItemList = redeemItemList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("RedeemTable{");
		sb.append("redeemItemList=").append(redeemItemList);
		sb.append('}');
		return sb.toString();
	}
}
