/*
 * Engine promotion element: id and the six *Seq attributes are read as raw strings, and each
 * benefit child becomes a Benefit in benefitList. The *Seq fields say which sent entries (items,
 * payments, customers, coupons, events, loyalty cards) the promotion touched, by their sequence
 * numbers.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Promoção da resposta; os *Seq são listas de sequenciais separados por vírgula.
 */
public class Promo implements Serializable {

	@JacksonXmlProperty(localName = "id", isAttribute = true)
	private String id;

	/**
	 * Kept unsplit: itemSeq="1,3" arrives as the string "1,3", and turning it into the sequences 1
	 * and 3 is up to the caller; null when the promotion names no item.
	 */
	@JacksonXmlProperty(localName = "itemSeq", isAttribute = true)
	private String itemSeq;

	@JacksonXmlProperty(localName = "paymentSeq", isAttribute = true)
	private String paymentSeq;

	@JacksonXmlProperty(localName = "customerSeq", isAttribute = true)
	private String customerSeq;

	@JacksonXmlProperty(localName = "couponSeq", isAttribute = true)
	private String couponSeq;

	@JacksonXmlProperty(localName = "eventSeq", isAttribute = true)
	private String eventSeq;

	@JacksonXmlProperty(localName = "loyaltycardSeq", isAttribute = true)
	private String loyaltycardSeq;

	/**
	 * Benefit elements come directly inside promo, so wrapping is off; a promotion without
	 * benefits leaves the list null.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "benefit")
	private List<Benefit> benefitList;

	public Promo() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getItemSeq() {
		return itemSeq;
	}

	public void setItemSeq(String itemSeq) {
		this.itemSeq = itemSeq;
	}

	public String getPaymentSeq() {
		return paymentSeq;
	}

	public void setPaymentSeq(String paymentSeq) {
		this.paymentSeq = paymentSeq;
	}

	public String getCustomerSeq() {
		return customerSeq;
	}

	public void setCustomerSeq(String customerSeq) {
		this.customerSeq = customerSeq;
	}

	public String getCouponSeq() {
		return couponSeq;
	}

	public void setCouponSeq(String couponSeq) {
		this.couponSeq = couponSeq;
	}

	public String getEventSeq() {
		return eventSeq;
	}

	public void setEventSeq(String eventSeq) {
		this.eventSeq = eventSeq;
	}

	public String getLoyaltycardSeq() {
		return loyaltycardSeq;
	}

	public void setLoyaltycardSeq(String loyaltycardSeq) {
		this.loyaltycardSeq = loyaltycardSeq;
	}

	public List<Benefit> getBenefitList() {
		return benefitList;
	}

	public void setBenefitList(List<Benefit> benefitList) {
		this.benefitList = benefitList;
	}
}
