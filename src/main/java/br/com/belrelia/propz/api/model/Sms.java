/*
 * Holds one customer's SMS data for Jackson to read and write through its fields: the customer id
 * plus a nested CustomerProperties with first name, registration date, mobile phone and home
 * email. Callers set the id with the setter and fill the properties through getCustomerProperties.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.Date;

/**
 * SMS de uma campanha Propz para um cliente, com os dados do cliente que o modelo da mensagem usa.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class Sms {

    private String customerId;
    /**
     * Final and created with the Sms, so getCustomerProperties never returns null and every caller
     * writes into this same instance.
     */
    private final CustomerProperties customerProperties = new CustomerProperties();

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerProperties getCustomerProperties() {
        return customerProperties;
    }

    /**
     * Also mapped by fields, so the four values below are serialized even though the class exposes
     * only setters.
     */
    @JsonAutoDetect(fieldVisibility = Visibility.ANY)
    public static class CustomerProperties {

        private String firstName;
        private Date registrationDate;
        private String mobilePhone;
        private String homeEmail;

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setRegistrationDate(Date registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setHomeEmail(String homeEmail) {
            this.homeEmail = homeEmail;
        }
    }
}
