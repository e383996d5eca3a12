package br.zenrotec.core.forms.util;

import br.zenrotec.core.util.UtilMessage;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

/**
 * Executa processarTarefa numa thread de fundo enquanto mostra um diálogo modal "Aguarde...".
 * start() só volta quando a tarefa termina; get() devolve o resultado (null se a tarefa falhou,
 * caso em que o erro já foi mostrado ao usuário).
 */
public abstract class WaitTask<T> {

    private final Window parent;
    private final String mensagem;
    private T resultado;

    public WaitTask(Window parent) {
        this(parent, "Aguarde...");
    }

    public WaitTask(Window parent, String mensagem) {
        this.parent = parent;
        this.mensagem = mensagem;
    }

    protected abstract T processarTarefa() throws Exception;

    /**
     * Blocks the caller: the dialog is modal, so setVisible below returns only after done()
     * disposes it, which is when the task has finished.
     */
    public void start() {
        // DEFAULT_MODALITY_TYPE is application-modal, so the other windows take no input while the
        // task runs.
        final JDialog dialogo = new JDialog(parent, "Aguarde", JDialog.DEFAULT_MODALITY_TYPE);
        JLabel label = new JLabel(mensagem == null ? "Aguarde..." : mensagem);
        label.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        JProgressBar barra = new JProgressBar();
        barra.setIndeterminate(true);
        dialogo.add(label, BorderLayout.CENTER);
        dialogo.add(barra, BorderLayout.SOUTH);
        // The window's close button does nothing here. Only done() can remove the dialog.
        dialogo.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialogo.pack();
        dialogo.setLocationRelativeTo(parent);
        final SwingWorker<T, Void> worker = new SwingWorker<T, Void>() {
            @Override
            protected T doInBackground() throws Exception {
                return processarTarefa();
            }

            @Override
            protected void done() {
                dialogo.dispose();
            }
        };
        // a tarefa começa só com o diálogo aberto, para que done() nunca o feche antes de abrir
        dialogo.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                worker.execute();
            }
        });
        dialogo.setVisible(true);
        try {
            // By this point the worker has finished, so get() returns at once instead of waiting.
            // If the task fails, resultado keeps its previous value, which is null on a first run.
            resultado = worker.get();
        } catch (InterruptedException | ExecutionException e) {
            // An ExecutionException wraps the exception thrown by processarTarefa, so its cause is
            // what gets shown. A Throwable that is not an Exception is wrapped so that ShowMessage
            // can take it.
            Throwable causa = e.getCause() != null ? e.getCause() : e;
            UtilMessage.owner(parent).ShowMessage(causa instanceof Exception ? (Exception) causa : new Exception(causa));
        }
    }

    public T get() {
        return resultado;
    }
}
