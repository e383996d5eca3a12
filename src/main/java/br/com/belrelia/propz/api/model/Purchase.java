/*
 * Purchase body for PropzApi.verifyPurchase; customer and ticket are created eagerly so callers
 * fill them through the getters without null checks.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Compra enviada à verificação da Propz; a resposta volta com os descontos no ticket.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class Purchase {

    private String sessionId;
    /**
     * Getters return these same objects, so their changes go straight into the request.
     */
    private PurchaseCustomer customer = new PurchaseCustomer();
    private Ticket ticket = new Ticket();

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public PurchaseCustomer getCustomer() {
        return customer;
    }

    public Ticket getTicket() {
        return ticket;
    }

    /**
     * Field visibility here too, so the setter-only customerId still goes into the JSON.
     */
    @JsonAutoDetect(fieldVisibility = Visibility.ANY)
    public static class PurchaseCustomer {

        private String customerId;

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }
    }
}
