package br.com.belrelia.promo.model;

import java.io.Serializable;

/**
 * Estorno de um elemento da mensagem (<coupon-void>); nada o preenche ainda.
 */
public class CouponVoid implements Serializable {

    /**
     * Has no fields or setters, so every instance carries the same empty content.
     */
    public CouponVoid() {
    }
}
