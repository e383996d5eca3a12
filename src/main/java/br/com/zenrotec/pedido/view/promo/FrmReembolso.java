/*
 * Builds the HTML text for a payment-benefit dialog and passes it, with a fixed title, to the
 * FrmBeneficioPromo constructor. A bank refund is shown when one is given; otherwise the payment
 * plan is shown.
 */
package br.com.zenrotec.pedido.view.promo;

import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.PlanoPagamento;
import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ReembolsoBancario;

import java.awt.Window;

/**
 * Benefício de pagamento do Linx Promo: reembolso bancário ou plano de pagamento (o que vier preenchido).
 */
public class FrmReembolso extends FrmBeneficioPromo {

	public FrmReembolso(Window owner, ReembolsoBancario reembolso, PlanoPagamento plano) {
		// Only the null check on reembolso picks the branch. When reembolso is null, plano must be
		// non-null, or reading plano.nomePromo throws NullPointerException. The base-value line
		// appears only when valorBase is not null.
		super(owner, "Benefício no pagamento", reembolso != null
				? "<html>Promoção: <b>" + texto(reembolso.nomePromo) + "</b><br>Banco: " + texto(reembolso.banco)
					+ "<br>Reembolso: " + texto(reembolso.porcentagem) + "% em " + texto(reembolso.parcelas) + " parcela(s)"
					+ (reembolso.valorBase == null ? "" : "<br>Valor base: " + texto(reembolso.valorBase))
					+ "<br><br>" + texto(reembolso.displayMessage) + "</html>"
				: "<html>Promoção: <b>" + texto(plano.nomePromo) + "</b><br>Plano: " + texto(plano.planoPagamento)
					+ "<br>Forma de pagamento: " + texto(plano.tipoPagamento) + " (" + texto(plano.meioPagamento) + ")"
					+ "<br>Parcelas: " + texto(plano.parcelas) + "<br><br>" + texto(plano.displayMessage) + "</html>");
	}
}
