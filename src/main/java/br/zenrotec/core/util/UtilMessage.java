package br.zenrotec.core.util;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Mensagens ao usuário, centradas na janela dona.
 */
public class UtilMessage {

    private final Component owner;

    /**
     * Callers can only get instances through the owner factories, and each call builds a new one.
     */
    private UtilMessage(Component owner) {
        this.owner = owner;
    }

    public static UtilMessage owner() {
        // With a null owner, JOptionPane centres the dialog on its default frame instead of on a
        // window.
        return new UtilMessage(null);
    }

    public static UtilMessage owner(Component owner) {
        return new UtilMessage(owner);
    }

    public void ShowMessage(String msg) {
        JOptionPane.showMessageDialog(owner, msg);
    }

    /**
     * The title comes before the message here, the reverse of JOptionPane's own order.
     */
    public void ShowMessage(String titulo, String msg) {
        JOptionPane.showMessageDialog(owner, msg, titulo, JOptionPane.INFORMATION_MESSAGE);
    }

    public void ShowMessage(Exception ex) {
        // Only the exception's message is shown, not its type or stack trace.
        JOptionPane.showMessageDialog(owner, ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
    }
}
