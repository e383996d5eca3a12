/*
 * Customers block of the engine response; each customer child element becomes one Customer in
 * customerList, in document order.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Clientes da resposta.
 */
public class Customers implements Serializable {

	/**
	 * With wrapping off the customer elements sit directly in this block; no customer element
	 * leaves the list null.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "customer")
	private List<Customer> customerList;

	public Customers() {
	}

	public List<Customer> getCustomerList() {
		return customerList;
	}

	public void setCustomerList(List<Customer> customerList) {
		this.customerList = customerList;
	}
}
