package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Promoção da vitrine do cliente; vai para a filipeta (userPromotion.jrxml) como JSON pelo Gson.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class UserPromotion {

    /**
     * There are no accessors, so Jackson and Gson both read the private fields directly.
     */
    private String promotionId;
    private String description;
    private String ean;
    private double discountPercent;
    private int maxQuantity;
    private String endDate;
}
