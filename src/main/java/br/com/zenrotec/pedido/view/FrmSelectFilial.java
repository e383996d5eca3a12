/*
 * Lets the user pick one televendas branch, loaded from the sales server when the dialog is built,
 * and mark whether the terminal is the store counter. The caller shows the dialog and then reads
 * getReturnStatus(). On RET_OK, getFilialTelevendas() and getBalcao() give the choices, read
 * straight from the combo box and check box after closing. Every way of closing goes through
 * doClose, which records the status before hiding and disposing. OK does nothing while no branch
 * is selected, so with an empty list the dialog can only end as RET_CANCEL.
 */
package br.com.zenrotec.pedido.view;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.orcamento.entidade.televendas.FilialTelevendas;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Escolha da filial do televendas (lista do servidor de vendas) e se o terminal é o balcão da
 * loja. getReturnStatus() é RET_OK depois de OK, RET_CANCEL se cancelado ou fechado.
 */
public class FrmSelectFilial extends javax.swing.JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    /**
     * Starts as RET_CANCEL, so a dialog that ends without OK, or is never shown, reports a cancel.
     */
    private int returnStatus = RET_CANCEL;

    public FrmSelectFilial(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        try {
            // Branches go into the combo in the order the server returns them. A JComboBox selects
            // the first item added, so OK works at once whenever at least one branch arrives.
            for (FilialTelevendas filial : RegistryGlobal.getServer().getFiliaisTelevendas()) {
                jCbFilial.addItem(filial);
            }
        } catch (RetornoException ex) {
            // On failure the error is shown and construction carries on. The dialog still opens,
            // and OK stays inert while nothing is selected.
            UtilMessage.owner(this).ShowMessage(ex);
        }
        setLocationRelativeTo(null);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public FilialTelevendas getFilialTelevendas() {
        // The cast holds because the combo is typed for FilialTelevendas and is only filled in the
        // constructor. It returns null when the list is empty.
        return (FilialTelevendas) jCbFilial.getSelectedItem();
    }

    public boolean getBalcao() {
        return jChkBalcao.isSelected();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblFilial = new javax.swing.JLabel();
        jCbFilial = new javax.swing.JComboBox<FilialTelevendas>();
        jChkBalcao = new javax.swing.JCheckBox();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Filial do televendas");
        // Closing from the title bar runs this listener, which stores RET_CANCEL before the
        // default close operation disposes the window.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLblFilial.setText("Filial:");

        jChkBalcao.setText("Balcão da loja");

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancelar");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The combo starts at 260 pixels and grows with the dialog. OK is fixed at 90 pixels, and
        // both buttons sit right-aligned below the check box.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblFilial)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jCbFilial, 0, 260, Short.MAX_VALUE))
                    .addComponent(jChkBalcao)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblFilial)
                    .addComponent(jCbFilial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jChkBalcao)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Without a selection the click is ignored and the dialog stays open, so RET_OK is only
        // recorded with a branch selected.
        if (getFilialTelevendas() != null) {
            doClose(RET_OK);
        }
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doClose(RET_CANCEL);
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        doClose(RET_CANCEL);
    }//GEN-LAST:event_closeDialog

    /**
     * Stores the status before setVisible(false). For a modal dialog, hiding is what releases the
     * caller's setVisible(true), and the caller then reads getReturnStatus().
     */
    private void doClose(int retStatus) {
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JComboBox<FilialTelevendas> jCbFilial;
    private javax.swing.JCheckBox jChkBalcao;
    private javax.swing.JLabel jLblFilial;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
