package br.zenrotec.core.util.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Tarefa em segundo plano (SwingWorker) com um aviso de espera: execute() mostra o aviso com o
 * título e a mensagem dados, roda processarTarefa fora da thread de eventos e fecha o aviso ao
 * terminar; o resultado fica em get().
 */
public abstract class WaitTask<T> extends SwingWorker<T, Void> {

    private final JDialog aviso;

    public WaitTask(Component owner, String titulo, String mensagem) {
        // A component that is not a Window is replaced by its window. A null owner gives a dialog
        // without a parent.
        Window janela = owner == null || owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
        // The notice is not modal, so execute() returns at once and the caller must wait on get()
        // for the result.
        aviso = new JDialog(janela, titulo);
        JLabel texto = new JLabel(mensagem);
        texto.setBorder(BorderFactory.createEmptyBorder(10, 20, 5, 20));
        JProgressBar barra = new JProgressBar();
        barra.setIndeterminate(true);
        aviso.getContentPane().add(texto, BorderLayout.CENTER);
        aviso.getContentPane().add(barra, BorderLayout.SOUTH);
        aviso.pack();
        aviso.setLocationRelativeTo(owner);
    }

    protected abstract T processarTarefa() throws Exception;

    @Override
    protected T doInBackground() throws Exception {
        // Shown from the event thread. The isDone check skips showing it when the task has already
        // finished before this runs.
        SwingUtilities.invokeLater(() -> {
            if (!isDone()) {
                aviso.setVisible(true);
            }
        });
        try {
            return processarTarefa();
        } catch (Exception ex) {
            Logger.getLogger(WaitTask.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    @Override
    protected void done() {
        aviso.dispose();
    }
}
