/*
 * Engine item element with the benefit for one budget line, read from its seq, value and points
 * attributes.
 */
package br.com.belrelia.promo.model.response;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Item com benefício: seq do item enviado, valor do desconto na linha e pontos (resgate por catálogo).
 */
public class Item implements Serializable {

	@JacksonXmlProperty(localName = "seq", isAttribute = true)
	private Integer seq;

	/**
	 * The discount value is kept as text, not a number; converting it is left to whoever reads it.
	 */
	@JacksonXmlProperty(localName = "value", isAttribute = true)
	private String value;

	/**
	 * BigDecimal so fractional point amounts keep their exact scale; null when the attribute is
	 * absent.
	 */
	@JacksonXmlProperty(localName = "points", isAttribute = true)
	private BigDecimal points;

	public Item() {
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public BigDecimal getPoints() {
		return points;
	}

	public void setPoints(BigDecimal points) {
		this.points = points;
	}
}
