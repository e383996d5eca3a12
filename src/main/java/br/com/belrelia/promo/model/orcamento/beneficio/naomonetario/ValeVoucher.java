/*
 * Benefit that records, beside the promotion name, a calculado flag and an int quantidade, both
 * set by the constructor but left as public mutable fields. toString prints all three in that
 * order.
 */
package br.com.belrelia.promo.model.orcamento.beneficio.naomonetario;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

public class ValeVoucher extends Beneficio {

    public boolean calculado;
    public int quantidade;
	
	public ValeVoucher(String nomePromo, boolean calculado, int quantidade) {
		super(nomePromo);
		this.calculado = calculado;
		this.quantidade = quantidade;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ValeVoucher{");
		builder.append("nomePromo=").append(nomePromo);
		builder.append(", calculado=").append(calculado);
		builder.append(", quantidade=").append(quantidade);
		builder.append('}');
		return builder.toString();
	}

}
