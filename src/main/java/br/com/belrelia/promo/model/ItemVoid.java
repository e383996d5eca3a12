package br.com.belrelia.promo.model;

import java.io.Serializable;

/**
 * Estorno de um elemento da mensagem (<item-void>); nada o preenche ainda.
 */
public class ItemVoid implements Serializable {

    /**
     * Has no fields or setters, so every instance carries the same empty content.
     */
    public ItemVoid() {
    }
}
