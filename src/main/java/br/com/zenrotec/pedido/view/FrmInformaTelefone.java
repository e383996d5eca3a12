/*
 * Modal dialog that shows the customer's CPF and takes a mobile number with area code. While the
 * operator types, only the digits are kept and they are re-masked through FrmInformaCRM.fmtText.
 * Confirma closes the dialog only when there are 10 or 11 digits. Cancelar and the window's close
 * button dispose it with no check. The number stays in jTxtTelefone as typed and masked.
 */
package br.com.zenrotec.pedido.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Telefone celular do cliente premium para o SMS de cadastro: mostra o CPF, pede o celular com
 * DDD ((##) # ####-####) e só fecha em Confirma com 10 ou 11 dígitos, ou em Cancelar.
 */
public class FrmInformaTelefone extends javax.swing.JDialog {

    public FrmInformaTelefone(Window owner, String telefone, String cpf) {
        super(owner, "Telefone para SMS");
        initComponents();
        // The CPF is shown as passed, with no formatting of its own.
        jLblCpf.setText("CPF: " + cpf);
        jTxtTelefone.setText(telefone);
        // Modal is set before any caller shows the dialog, so the caller's setVisible blocks until
        // dispose.
        setModal(true);
        // A null argument centres the dialog on the screen. pack in initComponents has already
        // sized it.
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLblCpf = new javax.swing.JLabel();
        jTxtTelefone = new javax.swing.JTextField(16);
        jBtnConfirma = new javax.swing.JButton("Confirma");
        jBtnCancelar = new javax.swing.JButton("Cancelar");

        // Closing the window disposes it like Cancelar, so the caller resumes either way.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        javax.swing.JPanel jPnlCampos = new javax.swing.JPanel(new FlowLayout(FlowLayout.LEFT));
        jPnlCampos.add(new javax.swing.JLabel("Celular com DDD:"));
        jPnlCampos.add(jTxtTelefone);
        javax.swing.JPanel jPnlBotoes = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPnlBotoes.add(jBtnConfirma);
        jPnlBotoes.add(jBtnCancelar);
        jLblCpf.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));
        getContentPane().add(jLblCpf, BorderLayout.NORTH);
        getContentPane().add(jPnlCampos, BorderLayout.CENTER);
        getContentPane().add(jPnlBotoes, BorderLayout.SOUTH);
        pack();

        jTxtTelefone.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTxtTelefoneKeyReleased(evt);
            }
        });
        jBtnConfirma.addActionListener(evt -> jBtnConfirmaActionPerformed(evt));
        // Cancelar disposes the dialog with no check on the number.
        jBtnCancelar.addActionListener(evt -> dispose());
    }

    private void jTxtTelefoneKeyReleased(KeyEvent evt) {
        // ENTER clicks Confirma, so it goes through the same digit check. The return skips
        // re-masking for that key.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnConfirma.doClick();
            return;
        }
        // Any other key release strips every non-digit and picks the mask by length. More than 10
        // digits, for example 11, uses "(##) # ####-####". 10 or fewer uses "(##) ####-####".
        String digitos = jTxtTelefone.getText().replaceAll("\\D", "");
        jTxtTelefone.setText(FrmInformaCRM.fmtText(digitos, digitos.length() > 10 ? "(##) # ####-####" : "(##) ####-####"));
    }

    private void jBtnConfirmaActionPerformed(java.awt.event.ActionEvent evt) {
        // Counts only digits, ignoring mask punctuation. For example, "(11) 3456-789" has 9
        // digits, so the message shows and the dialog stays open.
        int digitos = jTxtTelefone.getText().replaceAll("\\D", "").length();
        if (digitos < 10 || digitos > 11) {
            JOptionPane.showMessageDialog(this, "Informe o celular com DDD.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Reached only with 10 or 11 digits.
        dispose();
    }

    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnConfirma;
    private javax.swing.JLabel jLblCpf;
    private javax.swing.JTextField jTxtTelefone;
}
