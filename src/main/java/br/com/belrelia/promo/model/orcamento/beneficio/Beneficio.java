package br.com.belrelia.promo.model.orcamento.beneficio;

import java.io.Serializable;

/**
 * Benefício não monetário devolvido pelo Linx Promo (brinde, vale, reembolso, plano de
 * pagamento); nomePromo é o id da promoção que o concedeu.
 */
public abstract class Beneficio implements Serializable {

	/**
	 * Public and not final, so it can be reassigned after construction.
	 */
	public String nomePromo;

	public Beneficio(String nomePromo) {
		this.nomePromo = nomePromo;
	}
}
