package br.com.belrelia.promo.model.response;

import java.io.Serializable;

/**
 * Item da tabela de resgate; nada o lê.
 */
public class RedeemItem implements Serializable {

	/**
	 * Has no fields, so nothing from its element is kept after deserialization.
	 */
	public RedeemItem() {
	}
}
