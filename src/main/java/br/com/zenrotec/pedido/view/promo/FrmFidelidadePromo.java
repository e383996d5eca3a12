/*
 * Runs a modal dialog that finds a client, or registers one when the lookup yields nothing, and
 * then gives that client a loyalty card in the promo engine and in the local database. A search
 * from the button, from F5, or from Enter/Tab in a field goes through processaCliente. That method
 * resolves the client, loads the card types into the combo and loads the client's existing cards
 * into the table. Fidelizar (F3) builds the card number from the selected type's prefix and the
 * client code, refuses numbers already in the table, links the card in the engine, saves it
 * locally and closes. clienteSelecionado, tipoFidelList and tableFidelidadeCartao are filled by a
 * search, so fidelizar relies on a search having run first.
 */
package br.com.zenrotec.pedido.view.promo;

import br.com.zenrotec.pedido.negocio.promo.LinxPromoAssociaCartaoTask;
import br.com.zenrotec.pedido.negocio.promo.LinxPromoCartaoNextNumberTask;
import br.com.zenrotec.pedido.negocio.promo.LinxPromoCheckClienteTask;
import br.com.zenrotec.pedido.negocio.promo.LinxPromoTipoFidelTask;
import br.com.zenrotec.pedido.tablesmodel.TableFidelidadeCartao;
import br.com.belrelia.promo.model.exceptions.RequisicaoException;
import br.com.belrelia.promo.model.response.Customer;
import br.com.belrelia.promo.model.response.Loyaltycard;
import br.com.belrelia.promo.model.rest.PromoCoreResponse;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.forms.FrmCliente;
import br.zenrotec.core.forms.FrmConsulta;
import br.zenrotec.core.forms.util.WaitTask;
import br.zenrotec.core.registries.RegistryConfig;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.FieldCpfCnpj;
import br.zenrotec.core.util.FieldDigitLimit;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.core.util.UtilTable;
import br.zenrotec.core.util.Utils;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.ClienteCartao;
import br.zenrotec.entidades.TipoConsulta;
import br.zenrotec.entidades.TipoFidelidadeLinxPromo;
import br.zenrotec.entidades.Usuario;
import br.zenrotec.negocio.ProcessaConsulta;
import br.zenrotec.orcamento.entidade.FiltroPesquisa;

import com.google.common.base.Strings;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class FrmFidelidadePromo extends javax.swing.JDialog {

	/**
	 * Lookup filters, each pairing a client column with a label and a value kind; busca and the
	 * key handlers choose one to tell the lookup form how to match the typed value.
	 */
	private final FiltroPesquisa fpNome = new FiltroPesquisa("A.RZ_CLI", "Nome", "string");
	private final FiltroPesquisa fpCodigo = new FiltroPesquisa("A.CD_CLI", "Código", "int");
	private final FiltroPesquisa fpCPF = new FiltroPesquisa("A.CGC_CPF", "CPF / CNPJ", "StringInt");

	/**
	 * Model of the client's active cards from the promo engine; stays null until a search finds
	 * the client there, and fidelizar reads its column 1 to spot duplicate card numbers.
	 */
	private TableFidelidadeCartao tableFidelidadeCartao;
	/**
	 * Client resolved by the last processaCliente call; read when linking the card in the engine
	 * and when filling the local card record.
	 */
	private Cliente clienteSelecionado;
	/**
	 * Card types reloaded on each client lookup; getTipoFidelByPrefixo reads it to describe cards,
	 * so it must be loaded before the engine query runs.
	 */
	private Collection<TipoFidelidadeLinxPromo> tipoFidelList;

	/**
	 * Application modality blocks input to the application's other windows until the dialog
	 * closes; initComponents must run before setActions, which binds actions to the buttons it
	 * creates.
	 */
	public FrmFidelidadePromo(Window owner) {
		super(owner, Dialog.ModalityType.APPLICATION_MODAL);
		initComponents();
		setActions();

		setLocationRelativeTo(this);
	}

	private void setActions() {
		// F2 is mapped on the root pane for any focused descendant, so it closes the dialog from
		// any field, the same as the Confirmar button.
		final String chaveConfirmar = "confirmar";
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), chaveConfirmar);
		getRootPane().getActionMap().put(chaveConfirmar, new AbstractAction() {
			@Override public void actionPerformed(ActionEvent e) {
				doClose(JOptionPane.OK_OPTION);
            }
        });

		// The action's name becomes the button text; F5 is bound with WHEN_IN_FOCUSED_WINDOW so it
		// starts a search wherever focus sits in the dialog.
		AbstractAction actBusca = new AbstractAction("Consultar") {
			@Override public void actionPerformed(ActionEvent e) {
				busca();
			}
		};

		final String chaveBusca = "Buscar";
		jBBuscar.setAction(actBusca);
		actBusca.putValue(Action.MNEMONIC_KEY, KeyEvent.VK_R);
		jBBuscar.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), chaveBusca);
		jBBuscar.getActionMap().put(chaveBusca, actBusca);

		// Same wiring for F3, which runs fidelizar from anywhere in the dialog.
		AbstractAction actFidelizar = new AbstractAction("Fidelizar") {
			@Override public void actionPerformed(ActionEvent e) {
				fidelizar();
			}
		};

		final String chaveFidelizar = "Fidelizar";
		jBFidelizar.setAction(actFidelizar);
		actFidelizar.putValue(Action.MNEMONIC_KEY, KeyEvent.VK_R);
		jBFidelizar.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), chaveFidelizar);
		jBFidelizar.getActionMap().put(chaveFidelizar, actFidelizar);
	}

	/**
	 * Builds the client search fields with Consultar, then the card type combo with the prefix and
	 * number fields, then the card table and action buttons, and packs the dialog to its preferred
	 * size.
	 */
	private void initComponents() {

		jPanel1 = new JPanel();
		jLabel2 = new JLabel();
		jtfCpf = new JTextField();
		jLabel3 = new JLabel();
		jTFCodCli = new JTextField();
		jLabel4 = new JLabel();
		jTFNome = new JTextField();
		jBBuscar = new JButton();
		jLabel1 = new JLabel();
		jPanel2 = new JPanel();
		jLabel5 = new JLabel();
		jCBTipo = new JComboBox<>();
		jLabel6 = new JLabel();
		jTFCodigo = new JTextField();
		jTFnumCartao = new JTextField();
		jScrollPane1 = new JScrollPane();
		jTableCartao = new JTable();
		jBFidelizar = new JButton();
		jBConfirma = new JButton();
		jLabel7 = new JLabel();

		jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Dados do Cliente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12))); // NOI18N

		jLabel2.setText("CPF/CNPJ");

		jtfCpf.setDocument(new FieldCpfCnpj());
		jtfCpf.setToolTipText("");
		jtfCpf.addKeyListener(new KeyAdapter() { @Override public void keyReleased(KeyEvent evt) {
			jtfCpfKeyReleased(evt);
		} });

		jLabel3.setText("Código");

		jTFCodCli.setDocument(new FieldDigitLimit(24));
		jTFCodCli.setToolTipText("");
		jTFCodCli.addKeyListener(new KeyAdapter() { @Override public void keyReleased(KeyEvent evt) {
			jTFCodCliKeyReleased(evt);
		} });

		jLabel4.setText("Nome");

		jTFNome.setToolTipText("");
		jTFNome.addKeyListener(new KeyAdapter() { @Override public void keyReleased(KeyEvent evt) {
			jTFNomeKeyReleased(evt);
		} });

		jBBuscar.setText("Consultar");
		jBBuscar.setToolTipText("F5");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addGap(64, 64, 64)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(jLabel4)
					.addComponent(jLabel2))
				.addGap(18, 18, 18)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jtfCpf, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jLabel3)
						.addGap(18, 18, 18)
						.addComponent(jTFCodCli, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE))
					.addComponent(jTFNome))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jBBuscar)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel2)
					.addComponent(jtfCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabel3)
					.addComponent(jTFCodCli, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLabel4)
					.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(jTFNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(jBBuscar)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		jLabel1.setFont(new Font("Tahoma", 1, 14)); // NOI18N
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Fidelidade Linx Promo");

		jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Dados do Cartão", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12))); // NOI18N

		jLabel5.setText("Tipo Cartão");

		jCBTipo.addItemListener(new ItemListener() {
			@Override public void itemStateChanged(ItemEvent evt) {
				jCBTipoItemStateChanged(evt);
			}
		});

		jLabel6.setText("Código");

		// Both card fields are filled only by code: the code field shows the selected type's
		// prefix, and the number field is also disabled.
		jTFCodigo.setEditable(false);
		jTFCodigo.setToolTipText("");

		jTFnumCartao.setEditable(false);
		jTFnumCartao.setDocument(new FieldDigitLimit(24));
		jTFnumCartao.setToolTipText("");
		jTFnumCartao.setEnabled(false);

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLabel5)
				.addGap(18, 18, 18)
				.addComponent(jCBTipo, 0, 333, Short.MAX_VALUE)
				.addGap(18, 18, 18)
				.addComponent(jLabel6)
				.addGap(18, 18, 18)
				.addComponent(jTFCodigo, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jTFnumCartao, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel5)
					.addComponent(jCBTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabel6)
					.addComponent(jTFCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jTFnumCartao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The table starts with an empty model; doLoadData swaps in the card model once the client
		// is found in the promo engine.
		jTableCartao.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
		jScrollPane1.setViewportView(jTableCartao);

		jBFidelizar.setText("Fidelizar");
		jBFidelizar.setToolTipText("F3");

		jBConfirma.setText("Confirmar");
		jBConfirma.setToolTipText("F2");
		jBConfirma.addActionListener(new ActionListener() { @Override public void actionPerformed(ActionEvent evt) {
			jBConfirmaActionPerformed(evt);
		} });

		jLabel7.setFont(new Font("Segoe UI", 1, 14));
		jLabel7.setForeground(new Color(153, 0, 0));
		jLabel7.setText("F2 - Confirmar     F3 - Fidelizar     F5 - Buscar");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addComponent(jScrollPane1, Alignment.TRAILING)
						.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
							.addComponent(jLabel7)
							.addPreferredGap(ComponentPlacement.RELATED, 274, Short.MAX_VALUE)
							.addComponent(jBFidelizar)
							.addGap(18)
							.addComponent(jBConfirma)))
					.addContainerGap())
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
						.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(60))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(jLabel1)
					.addGap(18)
					.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
					.addGap(18)
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(jBFidelizar)
						.addComponent(jBConfirma)
						.addComponent(jLabel7))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}

	private void busca() {

		// Picks the search key by priority: client code first, then CPF/CNPJ, then name. Code and
		// CPF keep only digits, so with the code empty, "123.456.789-09" in the CPF field searches
		// fpCPF with "12345678909"; the name is only trimmed.
		String key = jTFCodCli.getText().trim().replaceAll("\\D", "");
		FiltroPesquisa fp = fpCodigo;

		if(key.isEmpty()) {
			key = jtfCpf.getText().trim().replaceAll("\\D", "");
			fp = fpCPF;

			if(key.isEmpty()) {
				key = jTFNome.getText().trim();
				fp = fpNome;
			}
		}

		processaCliente(key, fp);
	}

	private void jtfCpfKeyReleased(java.awt.event.KeyEvent evt) {

		// Disabling focus traversal keys lets Tab reach keyReleased instead of being consumed to
		// move focus, so Tab can trigger the search just like Enter.
		evt.getComponent().setFocusTraversalKeysEnabled(false);

		if(Utils.isKeyPressedEnterOrTab(evt)) {

			String key = ((JTextField) evt.getSource()).getText().trim().replaceAll("\\D", "");

			// An empty field moves focus on instead of searching, so empty fields cycle focus from
			// CPF to code to name and back to CPF.
			if(!jtfCpf.getText().equals("")) {
				processaCliente(key, fpCPF);
			} else {
				jTFCodCli.requestFocus();
			}
		}
	}

	private void jCBTipoItemStateChanged(ItemEvent evt) {

		// Only SELECTED is handled, because changing the selection also fires a DESELECTED event
		// for the previous item.
		if(evt.getStateChange() == ItemEvent.SELECTED) {

			TipoFidelidadeLinxPromo selecionado = (TipoFidelidadeLinxPromo) evt.getItem();
			// The prefix shown here is what fidelizar later prepends to the client code; the
			// number field just mirrors the client code when there is one.
			jTFCodigo.setText(selecionado.getPrefixoTpCartao());

			if(!jTFCodCli.getText().equals(""))
				jTFnumCartao.setText(jTFCodCli.getText());
		}
	}

	/**
	 * Confirmar only closes; nothing is written unless fidelizar completes.
	 */
	private void jBConfirmaActionPerformed(ActionEvent evt) { doClose(JOptionPane.OK_OPTION); }

	/**
	 * Issues a card for the current client: check the prefix, build the number, refuse duplicates,
	 * link it in the engine, then save it locally and close. Any exception is shown and leaves the
	 * dialog open for another try.
	 */
	private void fidelizar() {
		String tipoCodigo = jTFCodigo.getText().trim();
		boolean isIntegracao = false;

		if(Strings.isNullOrEmpty(tipoCodigo)){
			UtilMessage.owner(this).ShowMessage("Código do cartão não informado.");
			return;
		}

		// The number is the prefix followed by the client code's digits; with prefix "AB" and code
		// "1.234" it becomes "AB1234".
		String nrCartao = tipoCodigo.concat(jTFCodCli.getText().trim().replaceAll("\\D", ""));

		jTFnumCartao.setText(jTFCodCli.getText());

		// tableFidelidadeCartao is assigned only in buscaNoMotorPromo, and only when the promo
		// engine returns a customer for the selected client; without it there is nothing to compare.
		for(int i = 0; tableFidelidadeCartao != null && i < tableFidelidadeCartao.getRowCount(); i++) {
			if(tableFidelidadeCartao.getValueAt(i, 1).equals(nrCartao)) {
				UtilMessage.owner(this).ShowMessage("Número de cartão fidelidade já existente!");
				return;
			}
		}

		if(Strings.isNullOrEmpty(nrCartao)){
			UtilMessage.owner(this).ShowMessage("Não foi possível formar número do cartão.");
			return;
		}

		try {
			criaCartaoEVincula(nrCartao, null, null, isIntegracao);

			// The type is read again because criaCartaoEVincula returns normally after reporting a
			// missing type; in that case nothing is saved locally and the dialog stays open.
			TipoFidelidadeLinxPromo tipoFidel = (TipoFidelidadeLinxPromo) jCBTipo.getSelectedItem();
			if(tipoFidel == null || tipoFidel.getCdTpCartao() == null)
				return;
			ClienteCartao cartaoBanco = new ClienteCartao();

			cartaoBanco.setCdCli(clienteSelecionado.getCdCli());
			// The company code is the configured one. The user code is set only when a user is logged in.
			cartaoBanco.setCdEmp(RegistryConfig.getConfig().getCdEmp());
			Usuario usuarioAtual = RegistryGlobal.getAcessoSistema().getUsuario();
			if(usuarioAtual != null)
				cartaoBanco.setCdUsu(usuarioAtual.getCdUsu());

			// The engine link above received isIntegracao as false, while the local update is
			// passed true.
			atualizaCartaoBanco(cartaoBanco, tipoFidel, nrCartao, true);
			UtilMessage.owner(this).ShowMessage("Fidelidade concluída com sucesso!");
			doClose(JOptionPane.OK_OPTION);
		} catch (Exception ex) {
			UtilMessage.owner(this).ShowMessage(ex);
		}
	}

	private void jTFCodCliKeyReleased(java.awt.event.KeyEvent evt) {

		evt.getComponent().setFocusTraversalKeysEnabled(false);

		if(Utils.isKeyPressedEnterOrTab(evt)) {

			String key = ((JTextField) evt.getSource()).getText().trim().replaceAll("\\D", "");

			if(!jTFCodCli.getText().equals("")) {
				processaCliente(key, fpCodigo);
			} else {
				jTFNome.requestFocus();
			}
		}
	}

	private void jTFNomeKeyReleased(java.awt.event.KeyEvent evt) {

		evt.getComponent().setFocusTraversalKeysEnabled(false);

		if(Utils.isKeyPressedEnterOrTab(evt)) {

			String key = ((JTextField) evt.getSource()).getText().trim();

			if(!jTFNome.getText().equals("")) {
				processaCliente(key, fpNome);
			} else {
				jtfCpf.requestFocus();
			}
		}
	}

	/**
	 * Links the number in the promo engine through an association task. A null type code falls
	 * back to the code of the combo's selected type. An empty number returns silently, and a
	 * missing type shows a message and returns without throwing. fidelizar passes null for both
	 * the type and the balance.
	 */
	private void criaCartaoEVincula(String nrCartao, String cdTipoFidelidade, BigDecimal saldo, boolean isIntegracao) throws Exception {
		if(Strings.isNullOrEmpty(nrCartao))
			return;

		if(cdTipoFidelidade == null) {
			TipoFidelidadeLinxPromo tipoSelecionado = (TipoFidelidadeLinxPromo) jCBTipo.getSelectedItem();
			if(tipoSelecionado != null)
				cdTipoFidelidade = tipoSelecionado.getCdTpCartao();
		}

		if(cdTipoFidelidade == null) {
			UtilMessage.owner(this).ShowMessage("Não foi possível vincular cartão no Linx Promo.\nNão há um Tipo de Fidelidade selecionado ou o código do tipo do cartão está nulo.");
			return;
		}
		
		LinxPromoAssociaCartaoTask task = new LinxPromoAssociaCartaoTask(this, "Fidelizando cliente no Linx Promo", nrCartao, cdTipoFidelidade, saldo, clienteSelecionado, isIntegracao);
		task.criaCartaoEVincula();
	}

	/**
	 * Resolves the client for a search. The guard checks the three fields' raw text, not valor, so
	 * it stops only when all are empty. Card controls are disabled and the number cleared first,
	 * so a failed lookup leaves them off; on success the client fields and Consultar are locked.
	 */
	private void processaCliente(String valor, FiltroPesquisa filtro) {

		if(jTFCodCli.getText().equals("")
				&& jtfCpf.getText().equals("")
				&& jTFNome.getText().equals("")) {
			UtilMessage.owner(this).ShowMessage("Favor informar um dos parâmetros como filtro da consulta");
			return;
		}

		toggleFidelidade(false);
		limpaFidelidade();

		clienteSelecionado = buscaCliente(valor, filtro);
		if(clienteSelecionado == null)
			clienteSelecionado = doCadastroCliente(fpCPF.equals(filtro) ? valor : null);

		if(clienteSelecionado != null) {
			toggleFidelidade(true);
			toggleDadosCliente(false);

			// The search fields are refilled from the loaded client, so a search by name also
			// shows its code and CPF; this is skipped when the name is null.
			if(clienteSelecionado.getRzCli() != null) {
				jtfCpf.setText(clienteSelecionado.getCgcCpf());
				jTFNome.setText(clienteSelecionado.getRzCli());
				jTFCodCli.setText(Integer.toString(clienteSelecionado.getCdCli()));
			}

			// Types must load before the engine query, because buscaNoMotorPromo describes each
			// card through tipoFidelList.
			buscaTiposFidelidade();
			buscaNoMotorPromo();
		}
	}

	/**
	 * Loads the card types and selects the first, showing its prefix and copying the client code
	 * into the number field. With an empty list the combo keeps its previous model and the fields
	 * are left unchanged.
	 */
	private void buscaTiposFidelidade() {
		LinxPromoTipoFidelTask task = new LinxPromoTipoFidelTask(this, "Buscando Tipos de Fidelidade Linx Promo");
		tipoFidelList = task.busca();

		if(!tipoFidelList.isEmpty()) {
			jCBTipo.setModel(new DefaultComboBoxModel(tipoFidelList.toArray(new TipoFidelidadeLinxPromo[0])));

			TipoFidelidadeLinxPromo fidelidade = tipoFidelList.iterator().next();
			jCBTipo.setSelectedItem(fidelidade);
			jTFCodigo.setText(fidelidade.getPrefixoTpCartao());
			jTFnumCartao.setText(jTFCodCli.getText());
		}
	}

	/**
	 * Fills the card record with the type key, fidelity flag 1, the generated number, an empty
	 * password, and registration and fidelization dates both set to now. It then runs the server
	 * update inside a WaitTask titled for the user.
	 */
	private void atualizaCartaoBanco(ClienteCartao cartao, TipoFidelidadeLinxPromo tipoFidelidade, String codigoGerado, boolean isIntegracao) {

		cartao.setCdCtrGlbTpFidelLinxpromo(tipoFidelidade.getCdCtr());
		cartao.setFlagFidelidadeLinxPromo(1);
		cartao.setNrCartao(codigoGerado);
		cartao.setSenha("");
		cartao.setDtCad(new Date());
		cartao.setDtFidelizacao(new Date());

		WaitTask<Void> taskAtualizaCartao = new WaitTask<Void>(this, "Atualizando dados do cartão no banco") {
			@Override
            protected Void processarTarefa() throws Exception {
				RegistryGlobal.getServer().atualizaCartao(cartao, isIntegracao);
	            return null;
            }
		};

		taskAtualizaCartao.start();
	}

	private void buscaProximoCartao() {
		String tipoCodigo = jTFCodigo.getText().trim();
		jTFnumCartao.setText("");

		try {
			LinxPromoCartaoNextNumberTask task = new LinxPromoCartaoNextNumberTask(this, "Buscando Número de Cartão", tipoCodigo);
			PromoCoreResponse promoCartao = task.executa();

			if(promoCartao != null)
				jTFnumCartao.setText(promoCartao.getMessage().getId());
		} catch (RequisicaoException ex) {
			jTFnumCartao.setText("");
		}
	}

	/**
	 * Asks the promo engine for this client. A request error is shown and leaves the previous
	 * table in place. A found customer rebuilds the table from its cards, with a null card list
	 * treated as empty so the table is cleared.
	 */
	private void buscaNoMotorPromo() {
		Customer promoCustomer = null;

		try {
			LinxPromoCheckClienteTask task = new LinxPromoCheckClienteTask(this, clienteSelecionado, false);
			promoCustomer = task.checkCliente();
		} catch (RequisicaoException ex) {
			UtilMessage.owner(this).ShowMessage(ex);
		}

		if(promoCustomer != null) {

			List<Loyaltycard> loyaltycardList = promoCustomer.getLoyaltycardList();

			if(loyaltycardList == null)
				loyaltycardList = new ArrayList<>();

			// Inactive cards are dropped before descriptions and sorting, so they never reach the
			// table or the duplicate check in fidelizar.
			excluiCartaoInativoGrid(loyaltycardList);

			for(Loyaltycard lCart : loyaltycardList)
				lCart.setTypeDesc(getTipoFidelByPrefixo(lCart.getType()));

			// Sorts by status text ascending; Collections.sort is stable, so cards with equal
			// status keep the engine's order.
			Collections.sort(loyaltycardList, new Comparator<Loyaltycard>() {
				public int compare(Loyaltycard lc1, Loyaltycard lc2) {
					return lc1.getStatus().compareTo(lc2.getStatus());
				}
			});

			tableFidelidadeCartao = new TableFidelidadeCartao(loyaltycardList);

			doLoadData();
		}
	}

	/**
	 * Removes in place; after a removal i steps back so the element shifted into slot i is checked
	 * too. For statuses [inactive, inactive, active], both removals happen at index 0, leaving
	 * only the active card. Every status must be non-null, and the match ignores case.
	 */
	private void excluiCartaoInativoGrid(List<Loyaltycard> loyaltycardList) {

		for(int i = 0; i < loyaltycardList.size(); i++) {

			if(loyaltycardList.get(i).getStatus().equalsIgnoreCase("Inactiva")) {
				loyaltycardList.remove(i);
				i--;
			}
		}
	}

	/**
	 * Matches the given value, ignoring case, against each type's code (getCdTpCartao) and returns
	 * that type's description; returns null when the value is null or no type matches.
	 */
	private String getTipoFidelByPrefixo(String prefixo) {

		if(prefixo == null)
			return null;

		for(TipoFidelidadeLinxPromo fidelidade : tipoFidelList) {
			if(prefixo.equalsIgnoreCase(fidelidade.getCdTpCartao()))
				return fidelidade.getDsTpCartao();
		}

		return null;
	}

	/**
	 * Opens the lookup form with the key and filter, and returns null if the user picks nothing or
	 * the result code is not positive. Otherwise it loads the full client for the configured
	 * company in a WaitTask and returns its result. A RetornoException is shown and also yields
	 * null, which makes processaCliente open registration.
	 */
	private Cliente buscaCliente(String valor, FiltroPesquisa fp) {

		FrmConsulta frmConsulta = new FrmConsulta(this, RegistryGlobal.getCdFilial(), TipoConsulta.CLIENTE);

		try {
			frmConsulta.executarConsulta(valor, fp);

			if(!frmConsulta.isItemSelected())
				return null;

			final int cdCliente = frmConsulta.getResultado();

			if(cdCliente <= 0)
				return null;

			WaitTask<Cliente> task = new WaitTask<Cliente>(this) {
				@Override
				protected Cliente processarTarefa() throws Exception {
					return ProcessaConsulta.getCliente(RegistryGlobal.getServerBasic(), RegistryConfig.getConfig().getCdEmp(), cdCliente, RegistryGlobal.getParamFilial().isConsConvOnlineView());
				}
			};

			task.start();
			return task.get();

		} catch (final RetornoException ex) {
			UtilMessage.owner().ShowMessage(ex);
		}

		return null;
	}

	/**
	 * After the registration form is shown, a positive client code is loaded and returned;
	 * otherwise null, and the search ends with card controls still disabled.
	 */
	private Cliente doCadastroCliente(String valor) {
		FrmCliente frm = new FrmCliente(this, null, valor);
		frm.setVisible(true);

		if(frm.getCdCli() > 0)
			return doExecutaConsulta(frm.getCdCli());

		return null;
	}

	/**
	 * Same server load as in buscaCliente, keyed by the code returned from registration.
	 */
	private Cliente doExecutaConsulta(final int cdCliente) {

		WaitTask<Cliente> task = new WaitTask<Cliente>(this) {
			@Override
			protected Cliente processarTarefa() throws Exception {
				return ProcessaConsulta.getCliente(RegistryGlobal.getServerBasic(), RegistryConfig.getConfig().getCdEmp(), cdCliente, RegistryGlobal.getParamFilial().isConsConvOnlineView());
			}
		};

		task.start();
		return task.get();
	}

	/**
	 * Installs the card model, sets column widths to 250, 250 and 100, and selects and focuses the
	 * first row when there is one.
	 */
	private void doLoadData() {
		jTableCartao.setModel(tableFidelidadeCartao);
		UtilTable.renderWidth(jTableCartao, new int[] { 250, 250, 100 });

		if(jTableCartao.getRowCount() > 0) {
			jTableCartao.setRowSelectionInterval(0, 0);
			jTableCartao.requestFocus();
			jTableCartao.getSelectedRow();
		}
	}

	/**
	 * Enables the card type combo and Fidelizar together; processaCliente turns them on only after
	 * a client is resolved.
	 */
	private void toggleFidelidade(boolean isHabilita) {
		jCBTipo.setEnabled(isHabilita);
		jBFidelizar.setEnabled(isHabilita);
	}

	/**
	 * Locks or unlocks the search fields and Consultar; processaCliente calls it only to lock them
	 * once a client is found.
	 */
	private void toggleDadosCliente(boolean isHabilita) {
		jtfCpf.setEditable(isHabilita);
		jTFCodCli.setEditable(isHabilita);
		jTFNome.setEditable(isHabilita);
		jBBuscar.setEnabled(isHabilita);
	}

	private void limpaFidelidade() {
		jTFnumCartao.setText("");
	}

	/**
	 * Hides and disposes the dialog; reached from Confirmar, F2 and a successful fidelizar.
	 */
	public void doClose(int retStatus) {
		this.setVisible(false);
		this.dispose();
	}

	private JButton jBBuscar;
	private JButton jBConfirma;
	private JButton jBFidelizar;
	private JComboBox<String> jCBTipo;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JTextField jTFCodCli;
	private JTextField jTFCodigo;
	private JTextField jTFNome;
	private JTextField jTFnumCartao;
	private JTable jTableCartao;
	private JTextField jtfCpf;

}
