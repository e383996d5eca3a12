package br.zenrotec.core.util;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Perguntas ao usuário, centradas na janela dona.
 */
public class MensagemUtil {

    /** Pergunta sim/não; true quando o usuário responde Sim. */
    public static boolean questiona(Window owner, String pergunta) {
        // Closing the dialog without answering returns CLOSED_OPTION, which counts as No.
        return JOptionPane.showConfirmDialog(owner, pergunta, "Atenção", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
