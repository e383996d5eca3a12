/*
 * Builds an application-modal dialog with a bold title, an HTML detail label and one OK button,
 * filled in by subclasses. A single AbstractAction disposes the dialog and is bound three ways: as
 * the OK button's action, as the root pane default button for ENTER, and in the
 * WHEN_IN_FOCUSED_WINDOW input map for ESC. texto escapes the values subclasses insert into the
 * detail HTML.
 */
package br.com.zenrotec.pedido.view.promo;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Diálogo comum dos benefícios do Linx Promo (FrmBrinde, FrmValeVoucher, FrmReembolso): o título,
 * o detalhe do benefício em HTML e OK; ENTER ou ESC fecha.
 */
class FrmBeneficioPromo extends javax.swing.JDialog {

	FrmBeneficioPromo(Window owner, String titulo, String detalhe) {
		// APPLICATION_MODAL blocks the application's other windows while shown; the constructor
		// never shows the dialog, the caller does.
		super(owner, Dialog.ModalityType.APPLICATION_MODAL);
		initComponents();
		jLTitulo.setText(titulo);
		jLDetalhe.setText(detalhe);
		AbstractAction fechar = new AbstractAction("OK") {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		jBOk.setAction(fechar);
		getRootPane().setDefaultButton(jBOk);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "fechar");
		getRootPane().getActionMap().put("fechar", fechar);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * & is escaped before <, so "a<b&c" becomes "a&lt;b&amp;c" without the & of &lt; being escaped
	 * again; null becomes an empty string.
	 */
	static String texto(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
	}

	private void initComponents() {

		jLTitulo = new JLabel();
		jLDetalhe = new JLabel();
		jBOk = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		jLTitulo.setFont(new Font("Tahoma", 1, 14)); // NOI18N

		jBOk.setText("OK");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The detail label asks for 380 pixels and stretches with the dialog, while OK keeps a
		// fixed 90-pixel width at the right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLTitulo)
					.addComponent(jLDetalhe, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
					.addComponent(jBOk, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLTitulo)
				.addGap(12, 12, 12)
				.addComponent(jLDetalhe)
				.addGap(18, 18, 18)
				.addComponent(jBOk)
				.addContainerGap())
		);
	}

	private JButton jBOk;
	private JLabel jLDetalhe;
	private JLabel jLTitulo;
}
