/*
 * XML coupon element from the engine response, read entirely from attributes: the engine's ack
 * code, the barcode sent, the amount and the coupon id.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Cupom validado pelo motor; ack 0 quando válido.
 */
public class Coupon implements Serializable {

	/**
	 * Kept as Integer so an absent ack attribute stays null instead of becoming 0, which would
	 * read as a valid coupon.
	 */
	@JacksonXmlProperty(localName = "ack", isAttribute = true)
	private Integer ack;

	@JacksonXmlProperty(localName = "barcode", isAttribute = true)
	private String barcode;

	/**
	 * BigDecimal keeps the decimal amount exactly as the engine wrote it, with no rounding.
	 */
	@JacksonXmlProperty(localName = "amount", isAttribute = true)
	private BigDecimal amount;

	@JacksonXmlProperty(localName = "couponId", isAttribute = true)
	private String couponId;

	public Coupon() {
	}

	public Integer getAck() {
		return ack;
	}

	public void setAck(Integer ack) {
		this.ack = ack;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
}
