package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Desconto de promoção de um item: valor por unidade e quantas unidades o recebem.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class TicketItemDiscount {

    private double unitDiscount;
    /**
     * The item's discount total is unitDiscount times this value, e.g. 1.50 × 2 = 3.00.
     */
    private double quantity;

    public double getUnitDiscount() {
        return unitDiscount;
    }

    public double getQuantity() {
        return quantity;
    }
}
