/*
 * Collects user, password and verification code and runs a two-step check with AuthService: login
 * returns a token, and validaCodigo with that token and the trimmed code returns a JSON object.
 * From that object the Entrar handler takes codVend and nome, builds a Usuario wrapped in an
 * AcessoSistema and stores it in RegistryGlobal, where other code can find the logged user. The
 * only state the dialog itself hands back is codVendAut, which keeps its default 0 unless codVend
 * was read; Cancelar and the window close dispose without touching it.
 */
package br.com.zenrotec.pedido.view;

import br.com.zenrotec.pedido.autenticacao.AuthService;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.entidades.AcessoSistema;
import br.zenrotec.entidades.Usuario;

import com.google.gson.JsonObject;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Login no serviço de autenticação: usuário, senha e o código do segundo fator. Aceito, guarda o
 * código do vendedor em codVendAut, registra o usuário no acesso do sistema e fecha; recusado,
 * mostra o motivo e continua aberta. Cancelar fecha sem autenticar.
 */
public class TelaLoginGlobal extends javax.swing.JDialog {

    /**
     * Vendor code read from the codVend member of the validation response; a caller reads it after
     * the modal dialog returns, and 0 means it was never set.
     */
    public int codVendAut;

    public TelaLoginGlobal() {
        // Modal with a null Frame owner: a caller's setVisible(true) blocks until dispose runs, so
        // codVendAut is settled by the time that call returns.
        super((java.awt.Frame) null, true);
        initComponents();
        // Called after the pack in initComponents so the final size is known; a null argument
        // centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLblUsuario = new javax.swing.JLabel();
        jTxtUsuario = new javax.swing.JTextField();
        jLblSenha = new javax.swing.JLabel();
        jPwdSenha = new javax.swing.JPasswordField();
        jLblCodigo = new javax.swing.JLabel();
        jTxtCodigo = new javax.swing.JTextField();
        jLblMensagem = new javax.swing.JLabel();
        jBtnEntrar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Login");

        jLblUsuario.setText("Usuário:");

        jLblSenha.setText("Senha:");

        jLblCodigo.setText("Código de verificação:");

        jLblMensagem.setForeground(new java.awt.Color(204, 0, 0));
        // A single space instead of empty text gives the label a row of text height at pack time,
        // so the error messages set later have room without repacking.
        jLblMensagem.setText(" ");

        jBtnEntrar.setText("Entrar");
        jBtnEntrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnEntrarActionPerformed(evt);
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
        // Labels are right-aligned in one column and the fields share a second one whose user
        // field asks for 160 pixels and may widen up to Short.MAX_VALUE; the message row and the
        // right-aligned buttons span both columns.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLblUsuario)
                            .addComponent(jLblSenha)
                            .addComponent(jLblCodigo))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTxtUsuario, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                            .addComponent(jPwdSenha)
                            .addComponent(jTxtCodigo)))
                    .addComponent(jLblMensagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtnEntrar)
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
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblCodigo)
                    .addComponent(jTxtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLblMensagem)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnEntrar)
                    .addComponent(jBtnCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * validaCodigo needs the token from login, so the calls run in that order. Any exception from
     * either call, from reading the JSON or from the registry lands in the single catch, which
     * shows its message and leaves the dialog open for another try.
     */
    private void jBtnEntrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnEntrarActionPerformed
        try {
            AuthService authService = new AuthService();
            // The user name goes untrimmed while the code below is trimmed; the char array from
            // getPassword is turned into a String for the call.
            String token = authService.login(jTxtUsuario.getText(), new String(jPwdSenha.getPassword()));
            JsonObject resposta = authService.validaCodigo(token, jTxtCodigo.getText().trim());
            // JsonObject.get returns null when the response has no codVend member, and getAsInt
            // then throws, which the catch reports.
            codVendAut = resposta.get("codVend").getAsInt();

            // cdUsu gets the same vendor code, usuTele the user name as typed and nome the name
            // from the response.
            Usuario usuario = new Usuario();
            usuario.setCdUsu(codVendAut);
            usuario.setUsuTele(jTxtUsuario.getText());
            usuario.setNome(resposta.get("nome").getAsString());
            AcessoSistema acesso = new AcessoSistema();
            acesso.setUsuario(usuario);
            // The key is the simple class name, "AcessoSistema"; code that reads the access back
            // must use that same key.
            RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
            // Dispose comes last, so when the modal dialog returns after a success the registry
            // already holds the access.
            dispose();
        } catch (Exception ex) {
            jLblMensagem.setText(ex.getMessage());
        }
    }//GEN-LAST:event_jBtnEntrarActionPerformed

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        dispose();
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnEntrar;
    private javax.swing.JLabel jLblCodigo;
    private javax.swing.JLabel jLblMensagem;
    private javax.swing.JLabel jLblSenha;
    private javax.swing.JLabel jLblUsuario;
    private javax.swing.JPasswordField jPwdSenha;
    private javax.swing.JTextField jTxtCodigo;
    private javax.swing.JTextField jTxtUsuario;
    // End of variables declaration//GEN-END:variables
}
