/*
 * Benefit that adds a public tipoBrinde string to the promotion name held by Beneficio; both come
 * from the constructor, and toString prints them.
 */
package br.com.belrelia.promo.model.orcamento.beneficio.naomonetario;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

public class Brinde extends Beneficio{

	public String tipoBrinde;
	
	public Brinde(String tipoBrinde, String nomePromo) {
		super(nomePromo);
		this.tipoBrinde = tipoBrinde;
	}

	@Override
	public String toString() {
		return "Brinde{" +
				"tipoBrinde=" + tipoBrinde +
				", nomePromo=" + nomePromo +
				'}';
	}
}
