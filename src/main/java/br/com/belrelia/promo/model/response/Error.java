package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

/**
 * Erro de fidelidade (código de AckCodes). Não é java.lang.Error.
 */
public class Error implements Serializable {

	/**
	 * Integer, so a missing ack attribute stays null rather than 0.
	 */
	@JacksonXmlProperty(localName = "ack", isAttribute = true)
	private Integer ack;

	public Error() {
	}

	public Integer getAck() {
		return ack;
	}

	public void setAck(Integer ack) {
		this.ack = ack;
	}
}
