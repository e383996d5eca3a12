/*
 * Asks for a user and password in a dialog and logs on to the sales server. On success, the
 * returned user goes into a new AcessoSistema, which is registered in RegistryGlobal under that
 * class's simple name. Code that later reads that registry entry sees the new user.
 */
package br.com.zenrotec.pedido.util;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.registries.RegistryGlobal;
import br.zenrotec.core.util.UtilMessage;
import br.zenrotec.entidades.AcessoSistema;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Util {

    /**
     * Logon no servidor de vendas: pede usuário e senha e, se o servidor os aceitar, registra o
     * usuário no acesso do sistema. Cancelado ou recusado retorna false.
     */
    public static boolean executaLogon() {
        JTextField usuario = new JTextField(12);
        JPasswordField senha = new JPasswordField(12);
        JPanel painel = new JPanel(new GridLayout(2, 2, 4, 4));
        painel.add(new JLabel("Usuário:"));
        painel.add(usuario);
        painel.add(new JLabel("Senha:"));
        painel.add(senha);
        // Cancel, closing the dialog or any choice other than OK returns false without contacting
        // the server.
        if (JOptionPane.showConfirmDialog(null, painel, "Logon", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return false;
        }
        try {
            AcessoSistema acesso = new AcessoSistema();
            // The password's char array becomes a String for the server call. A refusal arrives as
            // RetornoException, so nothing is registered in that case.
            acesso.setUsuario(RegistryGlobal.getServer().logon(usuario.getText(), new String(senha.getPassword())));
            RegistryGlobal.setRegistro(AcessoSistema.class.getSimpleName(), acesso);
            return true;
        } catch (RetornoException ex) {
            // The refusal message is shown and false is returned; any previous registry entry is
            // left as it was.
            UtilMessage.owner().ShowMessage(ex);
            return false;
        }
    }
}
