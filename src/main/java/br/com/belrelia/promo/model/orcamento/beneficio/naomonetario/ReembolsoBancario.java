/*
 * Benefit holding bank, percentage, installment, base value and message as public strings that the
 * caller assigns after construction, since the constructor only passes the promotion name to
 * Beneficio. Number-like values such as porcentagem stay as text, and toString shows unset fields
 * as null.
 */
package br.com.belrelia.promo.model.orcamento.beneficio.naomonetario;

import br.com.belrelia.promo.model.orcamento.beneficio.Beneficio;

public class ReembolsoBancario extends Beneficio {

    public String banco;
    public String porcentagem;
    public String parcelas;
    public String valorBase;
    public String displayMessage;

    public ReembolsoBancario(String nomePromo) {
		super(nomePromo);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReembolsoBancario{");
		builder.append("banco=").append(banco);
		builder.append(", nomePromo=").append(nomePromo);
		builder.append(", porcentagem=").append(porcentagem);
		builder.append(", parcelas=").append(parcelas);
		builder.append(", valorBase=").append(valorBase);
		builder.append(", displayMessage=").append(displayMessage);
		builder.append('}');
		return builder.toString();
	}

}
