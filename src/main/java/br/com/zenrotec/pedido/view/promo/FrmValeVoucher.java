package br.com.zenrotec.pedido.view.promo;

import br.com.belrelia.promo.model.orcamento.beneficio.naomonetario.ValeVoucher;

import java.awt.Window;

/**
 * Vale (voucher) concedido pelo Linx Promo ao orçamento: a promoção e a quantidade de vales.
 */
public class FrmValeVoucher extends FrmBeneficioPromo {

	public FrmValeVoucher(Window owner, ValeVoucher vale) {
		// quantidade is appended as it is, without texto(). The calculated note appears only when
		// calculado is true.
		super(owner, "Vale voucher", "<html>Promoção: <b>" + texto(vale.nomePromo) + "</b><br>Quantidade de vales: <b>" + vale.quantidade
				+ "</b>" + (vale.calculado ? " (valor calculado pelo Linx Promo)" : "")
				+ "<br><br>Entregue os vales ao cliente junto com o pedido.</html>");
	}
}
