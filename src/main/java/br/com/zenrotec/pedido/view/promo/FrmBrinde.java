package br.com.zenrotec.pedido.view.promo;

import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.Brinde;

import java.awt.Window;

/**
 * Brinde concedido pelo Linx Promo ao orçamento: mostra a promoção e o brinde a entregar.
 */
public class FrmBrinde extends FrmBeneficioPromo {

	public FrmBrinde(Window owner, Brinde brinde) {
		// The promotion name and gift type go through texto so they show literally inside the HTML
		// label, and a null value shows as empty.
		super(owner, "Vale brinde", "<html>Promoção: <b>" + texto(brinde.nomePromo) + "</b><br>Brinde: <b>" + texto(brinde.tipoBrinde)
				+ "</b><br><br>Entregue o brinde ao cliente junto com o pedido.</html>");
	}
}
