/*
 * Models a purchase ticket that Jackson maps by its fields only, because getter visibility is
 * turned off. Header values are set one by one, and items and payment details are built through
 * add methods. The ticket-level discount has no setter, so only a deserialized response fills it.
 * addItem and addPaymentDetail create, append and return the new child, so the caller fills it in
 * place, and getItemById later finds an item by its id.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Cupom (ticket) de uma compra Propz: itens, pagamentos e, na resposta, o desconto do cupom.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE)
public class Ticket {

    private String ticketId;
    private String storeId;
    private String posId;
    private String employeeId;
    private double amount;
    private Date date;
    private List<TicketItem> items = new ArrayList<>();
    private List<PaymentDetail> paymentDetails = new ArrayList<>();
    private TicketDiscount ticketDiscount;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public TicketItem addItem() {
        TicketItem item = new TicketItem();
        items.add(item);
        return item;
    }

    public PaymentDetail addPaymentDetail() {
        PaymentDetail pagamento = new PaymentDetail();
        paymentDetails.add(pagamento);
        return pagamento;
    }

    /**
     * Linear scan that returns the first item whose id equals itemId; a null itemId or no match
     * gives null, so callers must check the result.
     */
    public TicketItem getItemById(String itemId) {
        for (TicketItem item : items) {
            if (itemId != null && itemId.equals(item.getItemId())) {
                return item;
            }
        }
        return null;
    }

    public TicketDiscount getTicketDiscount() {
        return ticketDiscount;
    }
}
