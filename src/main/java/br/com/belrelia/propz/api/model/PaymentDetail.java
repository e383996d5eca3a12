/*
 * One payment of the ticket sent to Propz; the fields have only setters and reach the JSON through
 * field visibility.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * Forma de pagamento do ticket (bin = primeiros dígitos do cartão).
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class PaymentDetail {

    private String paymentId;
    /**
     * A primitive double, so an unset amount still goes out as 0.0.
     */
    private double amount;
    private String method;
    private String bin;

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }
}
