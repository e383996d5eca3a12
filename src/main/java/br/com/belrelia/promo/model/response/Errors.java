/*
 * Errors block of the engine response; each repeated error child becomes one Error carrying its
 * ack code.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Erros de fidelidade da resposta.
 */
public class Errors implements Serializable {

	/**
	 * Unwrapped: error elements are direct children of this block, and the list stays null when
	 * the response has none.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JacksonXmlProperty(localName = "error")
	private List<Error> errorList;

	public Errors() {
	}

	public List<Error> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<Error> errorList) {
		this.errorList = errorList;
	}
}
