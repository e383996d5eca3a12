/*
 * Modal lookup dialog that searches the sales server and returns the code of one chosen row. The
 * constructor picks doctor or customer mode from tipoConsulta, swapping in a customer table model
 * and title for customers. consultar queries by the typed name and fills both the table and the
 * matching list. selecionar maps the selected row back to that list, stores the code, sets
 * itemSelected and disposes. Table rows and the medicos or clientes list must stay in the same
 * order, because the row index is used as the list index.
 */
package br.zenrotec.core.forms;

import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.entidades.Cliente;
import br.zenrotec.entidades.Medico;
import br.zenrotec.entidades.TipoConsulta;
import br.zenrotec.orcamento.entidade.FiltroPesquisa;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

/**
 * Consulta modal por nome no servidor de vendas (TipoConsulta.MEDICO): o nome digitado + ENTER (ou Consultar) lista os
 * médicos; duplo clique, ENTER na tabela ou Selecionar escolhe um e fecha a tela. O código
 * escolhido fica em getResultado(). Com TipoConsulta.CLIENTE lista clientes (código, nome e CPF/CNPJ);
 * executarConsulta consulta pelo filtro dado antes de abrir a tela.
 */
public class FrmConsulta extends javax.swing.JDialog {

    /**
     * Last doctor result, in table row order; replaced on each doctor query.
     */
    private List<Medico> medicos = new ArrayList<>();
    /**
     * Last customer result, in table row order; replaced on each customer query.
     */
    private List<Cliente> clientes = new ArrayList<>();
    /**
     * Fixed at construction; it decides which query consultar runs and which list selecionar
     * reads.
     */
    private final TipoConsulta tipoConsulta;
    /**
     * Stays false when the dialog closes through Escape, Cancelar or the close box, which lets
     * callers tell a cancel from a chosen code of 0.
     */
    private boolean itemSelected;
    /**
     * Doctor cdCtr or customer cdCli of the chosen row; 0 until a row is chosen.
     */
    private int resultado;

    @SuppressWarnings("unchecked")
    public FrmConsulta(java.awt.Window owner, int cdFilial, TipoConsulta tipoConsulta) {
        // initComponents must run before the model swap below, since it installs the four-column
        // doctor model that the customer model then replaces.
        super(owner, "Consulta de médicos", ModalityType.APPLICATION_MODAL);
        initComponents();
        this.tipoConsulta = tipoConsulta;
        if (tipoConsulta == TipoConsulta.CLIENTE) {
            setTitle("Consulta de clientes");
            // Replacing the model rebuilds the table's columns, so the preferred widths set in
            // initComponents do not carry over to these three columns.
            jTblResultado.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Código", "Nome", "CPF / CNPJ"}) {
                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return false;
                }
            });
        }
        // No nome e na tabela o ENTER consulta e escolhe (volta o mapeamento original guardado pelo App).
        Set<AWTKeyStroke> teclasOriginais = (Set<AWTKeyStroke>) RegistryGlobal.getRegistro("backup_enter_botao");
        // The cast is unchecked. With no registry entry, both components keep the focus traversal
        // keys they already have.
        if (teclasOriginais != null) {
            jTxtNome.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
            jTblResultado.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclasOriginais);
        }
        // Escape disposes without touching resultado or itemSelected.
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // This entry replaces the table's own ENTER binding in the same input map, so ENTER
        // chooses the selected row instead of moving to the next one.
        jTblResultado.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "selecionar");
        jTblResultado.getActionMap().put("selecionar", new javax.swing.AbstractAction() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                selecionar();
            }
        });
        // No pack here, because initComponents already sized the dialog.
        setLocationRelativeTo(owner);
    }

    /** Consulta de clientes já com os do CPF/CNPJ do filtro listados, para escolher um. */
    public FrmConsulta(java.awt.Window owner, int cdFilial, TipoConsulta tipoConsulta, String filtro) {
        // Runs the full constructor first, so the model for this tipoConsulta exists before the
        // query fills it.
        this(owner, cdFilial, tipoConsulta);
        try {
            // Searches the CGC_CPF column for the given value. A failed query only shows its
            // message, and the dialog is still built with an empty table; it is not shown here.
            consultarClientes("A.CGC_CPF", filtro);
        } catch (RetornoException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    /** O código do item escolhido (cdCtr do médico). */
    public int getResultado() {
        // In customer mode the value is cdCli instead. It is meaningful only when isItemSelected
        // is true.
        return resultado;
    }

    /**
     * Consulta os clientes pelo filtro. Sem nenhum, volta sem item escolhido; com um só, ele fica
     * escolhido; com mais, abre a tela para escolher.
     */
    public void executarConsulta(String valor, FiltroPesquisa filtro) throws RetornoException {
        // The query fills the table before any branch runs, so the table matches clientes in all
        // three outcomes.
        consultarClientes(filtro.getColuna(), valor);
        // Exactly one match: the row is selected and selecionar stores its code and disposes,
        // without the dialog ever being shown.
        if (clientes.size() == 1) {
            jTblResultado.setRowSelectionInterval(0, 0);
            selecionar();
        } else if (!clientes.isEmpty()) {
            jTxtNome.setText("A.RZ_CLI".equals(filtro.getColuna()) ? valor : "");
            setVisible(true);
        }
    }

    private void consultarClientes(String coluna, String valor) throws RetornoException {
        // clientes is replaced before the rows are rebuilt, so list and table share the same
        // order.
        clientes = RegistryGlobal.getServer().getListClientePorFiltro(coluna, valor);
        DefaultTableModel modelo = (DefaultTableModel) jTblResultado.getModel();
        // Clearing earlier rows makes row indexes start again at 0 and match the new list.
        modelo.setRowCount(0);
        for (Cliente c : clientes) {
            modelo.addRow(new Object[]{c.getCdCli(), c.getRzCli(), c.getCgcCpf()});
        }
        // Preselecting row 0 lets ENTER or Selecionar choose the first result without a click.
        if (!clientes.isEmpty()) {
            jTblResultado.setRowSelectionInterval(0, 0);
        }
    }

    private void consultar() {
        String nome = jTxtNome.getText().trim();
        // A blank name does nothing: no query and no message.
        if (nome.isEmpty()) {
            return;
        }
        // Customer mode searches by name and reports only errors. Unlike the doctor path, it shows
        // no message when nothing is found.
        if (tipoConsulta == TipoConsulta.CLIENTE) {
            try {
                consultarClientes("A.RZ_CLI", nome);
            } catch (RetornoException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
            return;
        }
        // This doctor query has no catch around it, unlike the customer path, because no checked
        // exception is caught here.
        medicos = RegistryGlobal.getServer().getListMedicoPorNome(nome);
        DefaultTableModel modelo = (DefaultTableModel) jTblResultado.getModel();
        modelo.setRowCount(0);
        for (Medico m : medicos) {
            modelo.addRow(new Object[]{m.getCdCtr(), m.getNmMedico(), m.getNrDoc(), m.getUfDoc()});
        }
        // With results, row 0 is selected and focus moves to the table, so pressing ENTER there
        // selects that row at once.
        if (medicos.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Nenhum médico encontrado com o nome " + nome + ".");
        } else {
            jTblResultado.setRowSelectionInterval(0, 0);
            jTblResultado.requestFocusInWindow();
        }
    }

    private void selecionar() {
        // With no selected row nothing happens, and the dialog stays open.
        int linha = jTblResultado.getSelectedRow();
        if (linha >= 0) {
            // The row index is used directly as the list index, which holds only while the view
            // order equals the model order; no row sorter is installed here.
            resultado = tipoConsulta == TipoConsulta.CLIENTE ? clientes.get(linha).getCdCli() : medicos.get(linha).getCdCtr();
            itemSelected = true;
            dispose();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblNome = new javax.swing.JLabel();
        jTxtNome = new javax.swing.JTextField();
        jBtnConsultar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTblResultado = new javax.swing.JTable();
        jBtnSelecionar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLblNome.setText("Nome:");

        jTxtNome.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTxtNomeActionPerformed(evt);
            }
        });

        jBtnConsultar.setText("Consultar");
        jBtnConsultar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnConsultarActionPerformed(evt);
            }
        });

        jTblResultado.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Código", "Nome", "Nº Registro", "UF"
            }
        ) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Single selection keeps getSelectedRow tied to exactly one row.
        jTblResultado.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTblResultado.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTblResultadoMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTblResultado);
        // These four widths match the doctor columns: code, name, registration number and UF.
        jTblResultado.getColumnModel().getColumn(0).setPreferredWidth(60);
        jTblResultado.getColumnModel().getColumn(1).setPreferredWidth(300);
        jTblResultado.getColumnModel().getColumn(2).setPreferredWidth(90);
        jTblResultado.getColumnModel().getColumn(3).setPreferredWidth(40);

        jBtnSelecionar.setText("Selecionar");
        jBtnSelecionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSelecionarActionPerformed(evt);
            }
        });

        jBtnCancelar.setText("Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblNome)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTxtNome)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnConsultar))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jBtnSelecionar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnCancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblNome)
                    .addComponent(jTxtNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtnConsultar))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnSelecionar)
                    .addComponent(jBtnCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTxtNomeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTxtNomeActionPerformed
        // ENTER reaches this listener only when it is not one of the field's focus traversal keys,
        // which is why the constructor restores the saved traversal set on this field.
        consultar();
    }//GEN-LAST:event_jTxtNomeActionPerformed

    private void jBtnConsultarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnConsultarActionPerformed
        consultar();
    }//GEN-LAST:event_jBtnConsultarActionPerformed

    private void jTblResultadoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTblResultadoMouseClicked
        // Single clicks only move the selection; a click count of 2 chooses the row.
        if (evt.getClickCount() == 2) {
            selecionar();
        }
    }//GEN-LAST:event_jTblResultadoMouseClicked

    private void jBtnSelecionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnSelecionarActionPerformed
        selecionar();
    }//GEN-LAST:event_jBtnSelecionarActionPerformed

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        // Cancel leaves itemSelected false and resultado unchanged.
        dispose();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnConsultar;
    private javax.swing.JButton jBtnSelecionar;
    private javax.swing.JLabel jLblNome;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTblResultado;
    private javax.swing.JTextField jTxtNome;
    // End of variables declaration//GEN-END:variables
}
