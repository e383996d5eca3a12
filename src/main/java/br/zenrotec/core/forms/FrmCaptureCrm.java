/*
 * Modal dialog that edits the prescribing doctor of one order product. The constructor prefills
 * the fields from the doctor on the product's existing prescription, if any. Confirma checks that
 * number and name are filled, builds a new Medico and attaches it to the product's prescription.
 * Cancelar or the close box leave the product untouched. The product is changed in place, so the
 * caller reads the result from it once the modal dialog returns.
 */
package br.zenrotec.core.forms;

import br.zenrotec.entidades.Medico;
import br.zenrotec.entidades.OrcamentoProduto;
import br.zenrotec.entidades.ReceitasControlados;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Dados do médico da receita de um produto (conselho, número, UF e nome). Confirma grava-os na
 * receita do produto (cria a receita se ele não tinha); o tipo do documento é a posição do
 * conselho na lista mais um (CRM = 1).
 */
public class FrmCaptureCrm extends javax.swing.JDialog {

    /**
     * The product edited in place: only its prescription is set or changed, and the reference
     * itself never is.
     */
    private final OrcamentoProduto produto;

    public FrmCaptureCrm(Window owner, OrcamentoProduto produto) {
        // The title reads getDsProd, so produto must not be null.
        super(owner, "Médico da receita - " + produto.getDsProd(), ModalityType.APPLICATION_MODAL);
        this.produto = produto;
        initComponents();
        // A product with no prescription, or a prescription with no doctor, leaves every field at
        // its initial state.
        Medico medico = produto.getReceita() == null ? null : produto.getReceita().getMedicoReceita();
        if (medico != null) {
            // Turns the stored document type back into a combo index, clamped to 0..2. Type 1
            // gives CRM (index 0) and type 3 gives CRMV (index 2). Type 0 gives -1, which is
            // raised to 0 (CRM); type 9 gives 8, which is lowered to 2 (CRMV).
            jCmbConselho.setSelectedIndex(Math.max(0, Math.min(medico.getCdTpDoc() - 1, jCmbConselho.getItemCount() - 1)));
            jTxtNumero.setText(medico.getNrDoc());
            // On this non-editable combo, a UF that is not in the list leaves the current
            // selection, the first entry, unchanged.
            jCmbUf.setSelectedItem(medico.getUfDoc());
            jTxtNome.setText(medico.getNmMedico());
        }
        pack();
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        // The order of these entries defines the stored type code, which is the index plus one, so
        // reordering them changes what is saved.
        jCmbConselho = new javax.swing.JComboBox<>(new String[]{"CRM", "CRO", "CRMV"});
        jTxtNumero = new javax.swing.JTextField(10);
        jCmbUf = new javax.swing.JComboBox<>(new String[]{"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"});
        jTxtNome = new javax.swing.JTextField(25);
        jBtnConfirma = new javax.swing.JButton("Confirma");
        jBtnCancelar = new javax.swing.JButton("Cancelar");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // GridLayout with zero rows and two columns places each label beside its field and adds
        // rows as needed.
        javax.swing.JPanel jPnlCampos = new javax.swing.JPanel(new GridLayout(0, 2, 5, 5));
        jPnlCampos.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPnlCampos.add(new javax.swing.JLabel("Conselho"));
        jPnlCampos.add(jCmbConselho);
        jPnlCampos.add(new javax.swing.JLabel("Número"));
        jPnlCampos.add(jTxtNumero);
        jPnlCampos.add(new javax.swing.JLabel("UF"));
        jPnlCampos.add(jCmbUf);
        jPnlCampos.add(new javax.swing.JLabel("Nome do médico"));
        jPnlCampos.add(jTxtNome);
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnConfirma);
        jPnlBotoes.add(jBtnCancelar);
        getContentPane().add(jPnlCampos, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);

        jBtnConfirma.addActionListener(evt -> jBtnConfirmaActionPerformed(evt));
        jBtnCancelar.addActionListener(evt -> dispose());
    }

    private void jBtnConfirmaActionPerformed(java.awt.event.ActionEvent evt) {
        // A number or name that is blank or only whitespace stops here with a message, and the
        // dialog stays open.
        if (jTxtNumero.getText().trim().isEmpty() || jTxtNome.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Informe o número do conselho e o nome do médico.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Medico medico = new Medico();
        // For example, selecting CRO (index 1) stores type 2.
        medico.setCdTpDoc(jCmbConselho.getSelectedIndex() + 1);
        medico.setNrDoc(jTxtNumero.getText().trim());
        // The UF combo always has a selection, since it starts at its first entry.
        medico.setUfDoc((String) jCmbUf.getSelectedItem());
        medico.setNmMedico(jTxtNome.getText().trim());
        // A prescription is created only when missing, so other data on an existing one is kept.
        // The doctor object, though, is always a new one.
        if (produto.getReceita() == null) {
            produto.setReceita(new ReceitasControlados());
        }
        produto.getReceita().setMedicoReceita(medico);
        dispose();
    }

    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnConfirma;
    private javax.swing.JComboBox<String> jCmbConselho;
    private javax.swing.JComboBox<String> jCmbUf;
    private javax.swing.JTextField jTxtNome;
    private javax.swing.JTextField jTxtNumero;
}
