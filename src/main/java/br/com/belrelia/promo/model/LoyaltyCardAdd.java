/*
 * Describes a loyalty card for the promotion engine as the XML attributes seq, id, type, status
 * and amount, mapped by Jackson's XML module. There is no other constructor, so every field is set
 * through its setter.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Cartão de fidelidade enviado ao motor (<loyaltycard-add>).
 */
public class LoyaltyCardAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    @JacksonXmlProperty(localName = "id", isAttribute = true)
    private String id;

    @JacksonXmlProperty(localName = "type", isAttribute = true)
    private String type;

    /**
     * type and status are free text; no values are checked here.
     */
    @JacksonXmlProperty(localName = "status", isAttribute = true)
    private String status;

    /**
     * amount is a BigDecimal, so it stays exact, and Jackson writes it in its toString form with
     * the scale kept.
     */
    @JacksonXmlProperty(localName = "amount", isAttribute = true)
    private BigDecimal amount;

    public LoyaltyCardAdd() {
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
