/*
 * Collects a user name and password for authorizing an operation and, through setValueUsuario,
 * checks them with the sales server's logon. The base class never calls setValueUsuario itself.
 * Confirmar, Cancelar and the window's close button all go straight to doClose, which keeps
 * usuario only for status 1, clears it otherwise, and then hides and disposes. The usuario field
 * is protected, so subclasses can set and read it directly. Callers read it through getUsuario()
 * once the application-modal dialog has closed.
 */
package br.com.zenrotec.pedido.view;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.Usuario;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Pede usuário e senha de quem autoriza uma operação. Confirmar chama doClose(1), que as
 * subclasses estendem com a permissão pedida; Cancelar ou fechar a janela chamam doClose(0).
 * Depois de fechada, getUsuario() é o usuário que autorizou, ou null.
 */
public class FrmValidaUsuario extends javax.swing.JDialog {

    /**
     * Null until setValueUsuario succeeds. It is cleared again at the start of each check and on
     * any close with a status other than 1.
     */
    protected Usuario usuario;

    public FrmValidaUsuario(Window owner) {
        super(owner, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        // Centers over the owner window, using the size that initComponents has already packed.
        setLocationRelativeTo(owner);
    }

    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Confere usuário e senha digitados no servidor de vendas e os guarda em usuario. Se faltar o
     * usuário ou a senha não conferir, avisa e retorna false.
     */
    protected boolean setValueUsuario() {
        // Cleared first, so a blank user name or a rejected logon leaves null rather than an
        // earlier valid user.
        usuario = null;
        String usuTele = jTxtUsuario.getText().trim();
        // The password is copied from the char array into a String so it can be passed to logon
        // and kept on the user. Only the user name is required; an empty password is sent as it
        // is.
        String senha = new String(jPwdSenha.getPassword());
        if (usuTele.isEmpty()) {
            UtilMessage.owner(this).ShowMessage("Informe o usuário");
            jTxtUsuario.requestFocusInWindow();
            return false;
        }
        try {
            usuario = RegistryGlobal.getServer().logon(usuTele, senha);
            // The typed password is stored on the returned user object, so whoever reads
            // getUsuario() receives it along with the user.
            usuario.setSenha(senha);
            return true;
        } catch (RetornoException ex) {
            // When logon throws RetornoException, usuario stays null from the reset above. The
            // error is shown, and the password field is emptied and focused for another try while
            // the user name is kept.
            UtilMessage.owner(this).ShowMessage(ex);
            jPwdSenha.setText("");
            jPwdSenha.requestFocusInWindow();
            return false;
        }
    }

    protected void doClose(int retStatus) {
        // Any status other than 1 discards the user, so a cancel after a successful check still
        // yields null from getUsuario().
        if (retStatus != 1) {
            usuario = null;
        }
        setVisible(false);
        dispose();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblUsuario = new javax.swing.JLabel();
        jTxtUsuario = new javax.swing.JTextField();
        jLblSenha = new javax.swing.JLabel();
        jPwdSenha = new javax.swing.JPasswordField();
        jBtnConfirmar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();

        // DO_NOTHING_ON_CLOSE leaves closing to the windowClosing listener below, so the close
        // button goes through doClose(0) exactly as Cancelar does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Autorização do supervisor");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jLblUsuario.setText("Usuário:");

        jLblSenha.setText("Senha:");

        jBtnConfirmar.setText("Confirmar");
        jBtnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnConfirmarActionPerformed(evt);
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
        // The labels are right-aligned in one column, and the two inputs share a column that
        // starts at 180 pixels. Because the dialog is not resizable, the packed size is the one
        // shown.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLblUsuario)
                            .addComponent(jLblSenha))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTxtUsuario, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                            .addComponent(jPwdSenha)))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtnConfirmar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtnCancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblUsuario)
                    .addComponent(jTxtUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblSenha)
                    .addComponent(jPwdSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnConfirmar)
                    .addComponent(jBtnCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jBtnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnConfirmarActionPerformed
        // Status 1 keeps whatever usuario holds. This handler reads neither field, so in this
        // class getUsuario() is non-null only if setValueUsuario has succeeded before.
        doClose(1);
    }//GEN-LAST:event_jBtnConfirmarActionPerformed

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        // Status 0 makes doClose drop any user already validated, so the caller sees null.
        doClose(0);
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        doClose(0);
    }//GEN-LAST:event_closeDialog

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnConfirmar;
    private javax.swing.JLabel jLblSenha;
    private javax.swing.JLabel jLblUsuario;
    private javax.swing.JPasswordField jPwdSenha;
    private javax.swing.JTextField jTxtUsuario;
    // End of variables declaration//GEN-END:variables
}
