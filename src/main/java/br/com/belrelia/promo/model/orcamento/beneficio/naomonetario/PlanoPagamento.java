/*
 * Benefit whose payment-plan fields are all public strings left null by the constructor, which
 * sets only the promotion name through Beneficio, so callers assign the rest directly. toString
 * prints every field, and unset ones appear as null because StringBuilder appends the text null
 * for a null String.
 */
package br.com.belrelia.promo.model.orcamento.beneficio.naomonetario;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

public class PlanoPagamento extends Beneficio {

	public String planoPagamento;
	public String tipoPagamento;
	public String meioPagamento;
	public String parcelas;
	public String displayMessage;

	public PlanoPagamento(String nomePromo) {
		super(nomePromo);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PlanoPagamento{");
		builder.append("planoPagamento=").append(planoPagamento);
		builder.append(", tipoPagamento=").append(tipoPagamento);
		builder.append(", meioPagamento=").append(meioPagamento);
		builder.append(", parcelas=").append(parcelas);
		builder.append(", displayMessage=").append(displayMessage);
		builder.append(", nomePromo=").append(nomePromo);
		builder.append('}');
		return builder.toString();
	}

}
