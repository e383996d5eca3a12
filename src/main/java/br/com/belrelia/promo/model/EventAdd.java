/*
 * Describes one budget event as the XML attributes seq, id, type, value and seqItem, which
 * Jackson's XML module writes and reads.
 */
package br.com.belrelia.promo.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

/**
 * Evento do orçamento (<event-add>): tipo (CONVENIO, FIDELIDADE, RECEITA...) e valor; seqItem liga o evento a um item.
 */
public class EventAdd implements Serializable {

    @JacksonXmlProperty(localName = "seq", isAttribute = true)
    private Integer seq;

    @JacksonXmlProperty(localName = "id", isAttribute = true)
    private String id;

    @JacksonXmlProperty(localName = "type", isAttribute = true)
    private String type;

    /**
     * value is a String, so its format is whatever the caller passes; 12.5 and 12.50 go out
     * exactly as given.
     */
    @JacksonXmlProperty(localName = "value", isAttribute = true)
    private String value;

    /**
     * seqItem is text while seq is an Integer; an event tied to the item with seq 3 carries
     * seqItem "3".
     */
    @JacksonXmlProperty(localName = "seqItem", isAttribute = true)
    private String seqItem;

    public EventAdd() {
    }

    /**
     * Fills every field except seq, which must be set through setSeq and stays null until then.
     */
    public EventAdd(String id, String type, String value, String seqItem) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.seqItem = seqItem;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSeqItem() {
        return seqItem;
    }

    public void setSeqItem(String seqItem) {
        this.seqItem = seqItem;
    }
}
