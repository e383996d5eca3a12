/*
 * Describes one payment method as the XML attributes seq, id and plan, mapped by Jackson's XML
 * module.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

/**
 * Forma de pagamento enviada ao motor (<payment-add>).
 */
public class PaymentAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    @JacksonXmlProperty(localName = "id", isAttribute = true)
    private String id;

    /**
     * plan is plain text, passed on as set; nothing here checks it against id.
     */
    @JacksonXmlProperty(localName = "plan", isAttribute = true)
    private String plan;

    /**
     * The only constructor; the fields are filled through setters, or by Jackson when reading.
     */
    public PaymentAdd() {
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

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
