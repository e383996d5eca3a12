package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Desconto sobre o ticket inteiro (cupom), a ratear entre os itens.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class TicketDiscount {

    /**
     * Whole-ticket discount; it stays 0.0 when the field is absent from the JSON.
     */
    private double ticketDiscount;

    public double getTicketDiscount() {
        return ticketDiscount;
    }
}
