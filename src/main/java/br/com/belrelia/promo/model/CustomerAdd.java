/*
 * Describes the customer for the promotion engine as the attributes seq, id, segment and
 * profileCode on one XML element, mapped by Jackson's XML module.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

/**
 * Cliente enviado ao motor (<customer-add>).
 */
public class CustomerAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    /**
     * id is text, so identifiers with leading zeros keep them.
     */
    @JacksonXmlProperty(localName = "id", isAttribute = true)
    private String id;

    @JacksonXmlProperty(localName = "segment", isAttribute = true)
    private String segment;

    @JacksonXmlProperty(localName = "profileCode", isAttribute = true)
    private String profileCode;

    /**
     * Jackson needs this constructor to create the object before it sets the fields when reading.
     */
    public CustomerAdd() {
    }

    /**
     * Sets only id; seq, segment and profileCode stay null until their setters are called.
     */
    public CustomerAdd(String id) {
        this.id = id;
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

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getProfileCode() {
        return profileCode;
    }

    public void setProfileCode(String profileCode) {
        this.profileCode = profileCode;
    }
}
