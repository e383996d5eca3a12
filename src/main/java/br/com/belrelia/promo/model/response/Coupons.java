/*
 * Holds the coupons element of the engine response; each repeated coupon child becomes one Coupon
 * in couponList.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Cupons validados da resposta.
 */
public class Coupons implements Serializable {

	/**
	 * Wrapping is off because the coupon elements come directly under this block; the list stays
	 * null when the response has no coupon.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "coupon")
	private List<Coupon> couponList;

	public Coupons() {
	}

	public List<Coupon> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<Coupon> couponList) {
		this.couponList = couponList;
	}
}
