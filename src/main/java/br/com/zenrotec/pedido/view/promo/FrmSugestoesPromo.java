/*
 * Modal dialog that lists promotion suggestions in a read-only, two-column table of promotion id
 * and description. A single shared action closes it, and that action is bound to the OK button, to
 * Enter through the default button, and to Escape. The constructor builds the components first,
 * then fills the model and wires the action, and only then sizes and centres the window.
 */
package br.com.zenrotec.pedido.view.promo;

import br.com.belrelia.promo.model.orcamento.SugestaoPromo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Sugestões de promoções do Linx Promo: promoções que o pedido ainda não atinge e a parte do
 * pedido a que cada uma se liga.
 */
public class FrmSugestoesPromo extends javax.swing.JDialog {

	public FrmSugestoesPromo(Window owner, List<SugestaoPromo> sugestoes) {
		// APPLICATION_MODAL blocks every other window of the application while the dialog is
		// visible, so a caller's setVisible(true) returns only after dispose.
		super(owner, Dialog.ModalityType.APPLICATION_MODAL);
		initComponents();
		// The cast holds because initComponents installed a DefaultTableModel subclass just
		// before. An empty list leaves the table empty, but the dialog still opens.
		DefaultTableModel modelo = (DefaultTableModel) jTableSugestoes.getModel();
		for (SugestaoPromo s : sugestoes) {
			// Each suggestion becomes one row, in list order. getPromo() must be non-null for the
			// id column.
			modelo.addRow(new Object[]{s.getPromo().getId(), s.getDescricao()});
		}
		// One action object serves the button, Enter and Escape, so changing its behaviour changes
		// all three.
		AbstractAction fechar = new AbstractAction("OK") {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		// setAction also takes the button text from the action's name, so "OK" here overrides the
		// text set in initComponents.
		jBOk.setAction(fechar);
		getRootPane().setDefaultButton(jBOk);
		// The key "fechar" links this input binding to the action map entry below, so the two
		// strings must match.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "fechar");
		getRootPane().getActionMap().put("fechar", fechar);
		// pack runs after the rows are added so the preferred size is final, and centring comes
		// after pack because it needs that size.
		pack();
		setLocationRelativeTo(owner);
	}

	private void initComponents() {

		jScrollPane1 = new JScrollPane();
		jTableSugestoes = new JTable();
		jBOk = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// Cells are never editable, so a double click does not open an editor.
		jTableSugestoes.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Promoção", "Sugestão para"}) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		jScrollPane1.setViewportView(jTableSugestoes);

		jBOk.setText("OK");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
					.addComponent(jBOk, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
				.addGap(12, 12, 12)
				.addComponent(jBOk)
				.addContainerGap())
		);
	}

	private JButton jBOk;
	private JScrollPane jScrollPane1;
	private JTable jTableSugestoes;
}
