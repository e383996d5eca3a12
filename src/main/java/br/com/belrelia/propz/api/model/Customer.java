/*
 * Propz customer as Jackson sees it: every attribute is a CustomerValue wrapper, and field
 * visibility lets Jackson read and write the private fields directly, including those with neither
 * getter nor setter. The *Value setters build a fresh wrapper around a raw value, so callers fill
 * a customer for PropzApi.saveCustomer without handling wrappers; the getters expose the wrappers
 * of a parsed reply.
 */
package br.com.belrelia.propz.api.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

import java.util.Date;

/**
 * Cliente do programa de fidelidade Propz; cada atributo vai e volta como {"value": ...}.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
public class Customer {

    /**
     * Supplies the path id in saveCustomer, so it must hold a wrapper before saving.
     */
    private CustomerValue<String> customerId;
    private CustomerValue<String> firstName;
    private CustomerValue<String> mobilePhone;
    private CustomerValue<String> homeEmail;
    /**
     * Text, not boolean, so it carries whatever value the API sends.
     */
    private CustomerValue<String> hasCredit;
    /**
     * Written through its setter but has no getter; it still reaches the JSON through field
     * visibility.
     */
    private CustomerValue<Integer> smsContactFlag;
    private CustomerValue<String> registeredIn;
    private CustomerValue<Integer> registeredInPartnerProgram;
    private CustomerValue<String> registrationStoreId;
    private CustomerValue<String> registrationEmployeeId;
    private CustomerValue<String> registrationPosId;
    private CustomerValue<Date> registrationDate;

    /**
     * Returns the wrapper itself; it is null when the attribute was never set or was absent in the
     * reply.
     */
    public CustomerValue<String> getCustomerId() {
        return customerId;
    }

    public CustomerValue<String> getFirstName() {
        return firstName;
    }

    public CustomerValue<String> getMobilePhone() {
        return mobilePhone;
    }

    public CustomerValue<String> getHomeEmail() {
        return homeEmail;
    }

    public CustomerValue<String> getHasCredit() {
        return hasCredit;
    }

    public CustomerValue<Date> getRegistrationDate() {
        return registrationDate;
    }

    /**
     * Replaces the whole wrapper, so a later call overrides the earlier value.
     */
    public void setCustomerIdValue(String valor) {
        customerId = new CustomerValue<>(valor);
    }

    public void setMobilePhoneValue(String valor) {
        mobilePhone = new CustomerValue<>(valor);
    }

    public void setSmsContactFlagValue(int valor) {
        smsContactFlag = new CustomerValue<>(valor);
    }

    public void setRegisteredInValue(String valor) {
        registeredIn = new CustomerValue<>(valor);
    }

    public void setRegisteredInPartnerProgramValue(int valor) {
        registeredInPartnerProgram = new CustomerValue<>(valor);
    }

    public void setRegistrationStoreIdValue(String valor) {
        registrationStoreId = new CustomerValue<>(valor);
    }

    public void setRegistrationEmployeeIdValue(String valor) {
        registrationEmployeeId = new CustomerValue<>(valor);
    }

    public void setRegistrationPosIdValue(String valor) {
        registrationPosId = new CustomerValue<>(valor);
    }

    public void setRegistrationDateValue(Date valor) {
        registrationDate = new CustomerValue<>(valor);
    }
}
