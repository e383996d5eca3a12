/*
 * Container for the loyalty part of a response, holding the coupons, errors, customers and redeem
 * table as child elements mapped by Jackson XML. Each part is independent and stays null when its
 * element is absent, so callers must null-check each getter. toString nests each part's own
 * toString output.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

public class Loyalty implements Serializable {
	@JacksonXmlProperty(localName = "coupons")
	private Coupons coupons;
	@JacksonXmlProperty(localName = "errors")
	private Errors errors;
	@JacksonXmlProperty(localName = "customers")
	private Customers customers;
	@JacksonXmlProperty(localName = "redeemTable")
	private RedeemTable redeemTable;

	public Coupons getCoupons() {
		return coupons;
	}

	public void setCoupons(Coupons coupons) {
		this.coupons = coupons;
	}

	public Errors getErrors() {
		return errors;
	}

	public void setErrors(Errors errors) {
		this.errors = errors;
	}

	public Customers getCustomers() {
		return customers;
	}

	public void setCustomers(Customers customers) {
		this.customers = customers;
	}

	public RedeemTable getRedeemTable() {
		return redeemTable;
	}

	public void setRedeemTable(RedeemTable redeemTable) {
		this.redeemTable = redeemTable;
	}

	/**
	 * A null part prints as the word null, e.g. Loyalty{coupons=null, ...}.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Loyalty{");
		sb.append("coupons=").append(coupons);
		sb.append(", errors=").append(errors);
		sb.append(", customers=").append(customers);
		sb.append(", redeemTable=").append(redeemTable);
		sb.append('}');
		return sb.toString();
	}
}
