/*
 * Loyalty card element from the engine response, all fields read from XML attributes; typeDesc
 * also has an attribute mapping, so a value sent by the engine would fill it too.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Cartão de fidelidade da resposta: status Activa/Inactiva (LoyaltycardStatusEnum), amount o saldo de pontos; typeDesc é preenchido pela tela.
 */
public class Loyaltycard implements Serializable {

	@JacksonXmlProperty(localName = "id", isAttribute = true)
	private String id;

	@JacksonXmlProperty(localName = "type", isAttribute = true)
	private String type;

	/**
	 * Compared as plain text; nothing here restricts the value to the two known statuses.
	 */
	@JacksonXmlProperty(localName = "status", isAttribute = true)
	private String status;

	/**
	 * Point balance as BigDecimal, so fractional balances survive without rounding; null when the
	 * attribute is missing.
	 */
	@JacksonXmlProperty(localName = "amount", isAttribute = true)
	private BigDecimal amount;

	/**
	 * Usually set through setTypeDesc after parsing, but the mapping lets the attribute fill it if
	 * present.
	 */
	@JacksonXmlProperty(localName = "typeDesc", isAttribute = true)
	private String typeDesc;

	public Loyaltycard() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getTypeDesc() {
		return typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}
}
