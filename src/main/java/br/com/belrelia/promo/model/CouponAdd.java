/*
 * Describes one coupon for the promotion engine. Jackson's XML module writes and reads seq,
 * amount, couponId, qty and barcode as attributes of the element, not as child elements.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Cupom enviado ao motor (<coupon-add>): na validação só o código de barras, na promoção também o valor e o id devolvidos pela validação.
 */
public class CouponAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    /**
     * By default Jackson writes a BigDecimal in its toString form, so the scale is kept: 5.00 goes
     * out as 5.00, not 5.
     */
    @JacksonXmlProperty(localName = "amount", isAttribute = true)
    private BigDecimal amount;

    @JacksonXmlProperty(localName = "couponId", isAttribute = true)
    private String couponId;

    @JacksonXmlProperty(localName = "qty", isAttribute = true)
    private Integer qty;

    @JacksonXmlProperty(localName = "barcode", isAttribute = true)
    private String barcode;

    /**
     * The no-argument constructor lets Jackson build the object before it fills the fields.
     */
    public CouponAdd() {
    }

    /**
     * couponId and barcode are both String, so swapping those two arguments still compiles; the
     * order is seq, amount, couponId, qty, barcode.
     */
    public CouponAdd(Integer seq, BigDecimal amount, String couponId, Integer qty, String barcode) {
        this.seq = seq;
        this.amount = amount;
        this.couponId = couponId;
        this.qty = qty;
        this.barcode = barcode;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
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

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
