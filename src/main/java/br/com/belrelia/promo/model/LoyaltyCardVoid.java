package br.com.belrelia.promo.model;

import java.io.Serializable;

/**
 * Estorno de um elemento da mensagem (<loyaltycard-void>); nada o preenche ainda.
 */
public class LoyaltyCardVoid implements Serializable {

    /**
     * Has no fields or setters, so every instance carries the same empty content.
     */
    public LoyaltyCardVoid() {
    }
}
