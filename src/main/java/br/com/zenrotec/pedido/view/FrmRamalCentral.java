/*
 * Asks for the number of the telephone-exchange extension and keeps it as an int. The constructor
 * builds the form and centers it; because the dialog is application-modal, a caller that shows it
 * is held until it closes and can then read getRamalUtilizado(). Only a click on OK with text that
 * parses as an integer stores a value and disposes the dialog. Invalid text leaves it open with a
 * red message, and closing the window keeps the default 0.
 */
package br.com.zenrotec.pedido.view;

import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Ramal da central telefônica usado neste terminal. getRamalUtilizado() é 0 se fechado sem
 * informar.
 */
public class FrmRamalCentral extends javax.swing.JDialog {

    /**
     * Stays 0 until OK parses the field. A typed 0 is also stored as 0, so the caller cannot tell
     * it apart from a dialog closed without an answer.
     */
    private int ramalUtilizado;

    public FrmRamalCentral(Window owner) {
        super(owner, ModalityType.APPLICATION_MODAL);
        // Must run before centering: pack() inside it gives the dialog the size that
        // setLocationRelativeTo(null) uses to center it on the screen.
        initComponents();
        setLocationRelativeTo(null);
    }

    public int getRamalUtilizado() {
        return ramalUtilizado;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblRamal = new javax.swing.JLabel();
        jTxtRamal = new javax.swing.JTextField();
        jLblMensagem = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ramal da central");

        jLblRamal.setText("Ramal:");

        jTxtRamal.setColumns(8);

        jLblMensagem.setForeground(new java.awt.Color(204, 0, 0));
        // A single space rather than empty text, so at pack() time the label takes the height of
        // one line and the error text shown later has room in the layout.
        jLblMensagem.setText(" ");

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The extension field is fixed at 100 pixels wide (minimum, preferred and maximum are the
        // same), while the message label starts at 220 pixels and stretches to fill the width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLblRamal)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTxtRamal, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(okButton))
                    .addComponent(jLblMensagem, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblRamal)
                    .addComponent(jTxtRamal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLblMensagem)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        try {
            // The text is trimmed before parsing, so " 2045 " stores 2045 and closes the dialog.
            // An empty field, text such as "20a" or a number beyond the int range throws
            // NumberFormatException, and the dialog stays open. A leading minus sign is accepted
            // by parseInt.
            ramalUtilizado = Integer.parseInt(jTxtRamal.getText().trim());
            dispose();
        } catch (NumberFormatException ex) {
            jLblMensagem.setText("Informe o número do ramal");
        }
    }//GEN-LAST:event_okButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLblMensagem;
    private javax.swing.JLabel jLblRamal;
    private javax.swing.JTextField jTxtRamal;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
