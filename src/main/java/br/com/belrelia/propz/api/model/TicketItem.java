/*
 * One ticket line that Jackson maps by fields, with getters hidden. Request data is set through
 * the setters. The promotion discount has no setter, so only a deserialized response fills it.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Item do ticket; na resposta da verificação traz o desconto da promoção, se houver.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE)
public class TicketItem {

    private String itemId;
    private String ean;
    private double unitPrice;
    private String unitSize;
    private double quantity;
    private TicketItemDiscount discount;

    /**
     * Package-private: only code in this package, such as Ticket.getItemById, can read the id.
     */
    String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitSize(String unitSize) {
        this.unitSize = unitSize;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Null until a response has filled it, so read it only after the check.
     */
    public TicketItemDiscount getDiscount() {
        return discount;
    }
}
