package br.zenrotec.core.forms.util;

import br.zenrotec.core.util.UtilMessage;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Executa uma tarefa fora da thread da interface mostrando uma janela modal "Aguarde". start()
 * só volta com a tarefa terminada; get() dá o resultado, ou null se ela falhou (a falha é
 * mostrada ao usuário).
 */
public abstract class WaitTask<T> {

    private final Window owner;
    private final String mensagem;
    private volatile T resultado;
    private volatile Exception erro;

    public WaitTask(Window owner) {
        this(owner, "Aguarde...");
    }

    public WaitTask(Window owner, String mensagem) {
        this.owner = owner;
        this.mensagem = mensagem;
    }

    protected abstract T processarTarefa() throws Exception;

    public void start() {
        if (!SwingUtilities.isEventDispatchThread()) {
            executa();
            mostraErro();
            return;
        }
        final JDialog aguarde = new JDialog(owner, "Aguarde", Dialog.ModalityType.APPLICATION_MODAL);
        JLabel label = new JLabel(mensagem);
        label.setBorder(BorderFactory.createEmptyBorder(15, 30, 15, 30));
        aguarde.add(label);
        aguarde.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        aguarde.pack();
        aguarde.setLocationRelativeTo(owner);
        // o dispose entra na fila de eventos, que só anda depois que a janela modal abre
        new Thread(() -> {
            try {
                executa();
            } finally {
                SwingUtilities.invokeLater(aguarde::dispose);
            }
        }).start();
        aguarde.setVisible(true);
        mostraErro();
    }

    private void executa() {
        try {
            resultado = processarTarefa();
        } catch (Exception ex) {
            resultado = null;
            erro = ex;
        }
    }

    private void mostraErro() {
        if (erro != null) {
            UtilMessage.owner(owner).ShowMessage(erro);
        }
    }

    public T get() {
        return resultado;
    }
}
