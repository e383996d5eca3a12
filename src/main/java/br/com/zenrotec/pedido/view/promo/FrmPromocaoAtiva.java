/*
 * Shows a flat list of DescontosAtivosPromo in a single-selection table, title entries as group
 * header rows and the others as indented product rows, with table row i always being list entry i.
 * Confirming reads the tipo of the selected row, marks every non-title entry of that tipo as
 * checked and, for CATALOGO, sets that tipo on the object from getOi(); then the dialog closes.
 * The result is read through getEscolha after the modal dialog returns and stays PROMO_ATIVAS on
 * Cancelar, ESC or the window close.
 */
package br.com.zenrotec.pedido.view.promo;

import br.zenrotec.core.enums.TipoDescontoAtivoEnum;
import br.zenrotec.entidades.DescontosAtivosPromo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Escolha do desconto Linx Promo do cartão fidelidade: os grupos (troca de pontos, catálogo) com
 * os seus produtos. Confirmar aplica o grupo da linha selecionada e marca os seus itens; no
 * catálogo os itens do pedido passam a pedir o resgate. Cancelar mantém as promoções ativas.
 */
public class FrmPromocaoAtiva extends javax.swing.JDialog {

	/**
	 * The caller's list, not copied here; confirma changes its entries in place, so the marks stay
	 * on the caller's objects.
	 */
	private final List<DescontosAtivosPromo> descontos;
	/**
	 * Changes only in confirma, so any close without confirming leaves this default.
	 */
	private TipoDescontoAtivoEnum escolha = TipoDescontoAtivoEnum.PROMO_ATIVAS;

	public FrmPromocaoAtiva(Window owner, List<DescontosAtivosPromo> descontos) {
		super(owner, Dialog.ModalityType.APPLICATION_MODAL);
		this.descontos = descontos;
		initComponents();
		DefaultTableModel modelo = (DefaultTableModel) jTableDescontos.getModel();
		for (DescontosAtivosPromo d : descontos) {
			// Title rows show group totals in the last three columns and an empty promotion;
			// product rows are indented by three spaces and show their own values.
			if (d.isIsTitulo()) {
				modelo.addRow(new Object[]{d.getTitulo(), "", d.getTotalPontosTipo(), d.getDescontosTipo(), d.getTotalTipo()});
			} else {
				modelo.addRow(new Object[]{"   " + d.getCdProd() + " - " + d.getDsProd(), d.getNomePromo(), d.getPontos(), d.getDesconto(), d.getTotal()});
			}
		}
		// The first row is preselected so F2 works at once; the guard keeps an empty list from
		// selecting a row that does not exist, leaving confirma with nothing to do.
		if (!descontos.isEmpty()) {
			jTableDescontos.setRowSelectionInterval(0, 0);
		}
		// One action serves the button and F2, another the button and ESC, so each key runs the
		// same code as its button.
		AbstractAction confirmar = new AbstractAction("Confirmar (F2)") {
			@Override
			public void actionPerformed(ActionEvent e) {
				confirma();
			}
		};
		AbstractAction cancelar = new AbstractAction("Cancelar") {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		jBConfirmar.setAction(confirmar);
		jBCancelar.setAction(cancelar);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "confirmar");
		getRootPane().getActionMap().put("confirmar", confirmar);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelar");
		getRootPane().getActionMap().put("cancelar", cancelar);
		pack();
		setLocationRelativeTo(owner);
	}

	private void confirma() {
		int linha = jTableDescontos.getSelectedRow();
		if (linha < 0) {
			return;
		}
		// The tipo comes from whichever row is selected, title or product, and then every product
		// entry with that tipo is marked, not only the selected one.
		escolha = descontos.get(linha).getTipo();
		for (DescontosAtivosPromo d : descontos) {
			// equals is called on escolha, so entries with a null tipo simply do not match.
			if (!d.isIsTitulo() && escolha.equals(d.getTipo())) {
				// Checks are only ever set to true here; entries of other groups keep whatever
				// state they had.
				d.setChecked(true);
				if (TipoDescontoAtivoEnum.CATALOGO.equals(escolha) && d.getOi() != null) {
					d.getOi().setTipoDescontoAtivoPromo(TipoDescontoAtivoEnum.CATALOGO);
				}
			}
		}
		// Reached only after a valid selection; with no row selected the dialog stays open.
		dispose();
	}

	/** O grupo confirmado, ou PROMO_ATIVAS quando o usuário cancelou. */
	public TipoDescontoAtivoEnum getEscolha() {
		return escolha;
	}

	private void initComponents() {

		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTableDescontos = new JTable();
		jBConfirmar = new JButton();
		jBCancelar = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		jLabel1.setText("Selecione o grupo de desconto do cartão fidelidade a aplicar no pedido:");

		jTableDescontos.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Produto", "Promoção", "Pontos", "Desconto", "Total"}) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// Single selection makes getSelectedRow the one row whose group is confirmed.
		jTableDescontos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPane1.setViewportView(jTableDescontos);

		jBConfirmar.setText("Confirmar (F2)");

		jBCancelar.setText("Cancelar");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1)
					.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jBConfirmar)
						.addGap(12, 12, 12)
						.addComponent(jBCancelar)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLabel1)
				.addGap(8, 8, 8)
				.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
				.addGap(12, 12, 12)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jBConfirmar)
					.addComponent(jBCancelar))
				.addContainerGap())
		);
	}

	private JButton jBCancelar;
	private JButton jBConfirmar;
	private JLabel jLabel1;
	private JScrollPane jScrollPane1;
	private JTable jTableDescontos;
}
