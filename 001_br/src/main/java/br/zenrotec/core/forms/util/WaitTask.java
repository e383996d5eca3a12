package br.zenrotec.core.forms.util;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Roda processarTarefa numa thread à parte. Chamado na thread de eventos, start() mostra um
 * aviso modal com a mensagem enquanto a tarefa corre (a tela continua a se desenhar) e volta
 * quando ela termina; fora dela, só espera a tarefa. get() devolve o resultado (null se a
 * tarefa lançou exceção, que fica no log).
 */
public abstract class WaitTask<T> {

    private final Window owner;
    private final String mensagem;
    private Thread tarefa;
    private T resultado;

    public WaitTask(Window owner) {
        this(owner, "Processando...");
    }

    public WaitTask(Window owner, String mensagem) {
        this.owner = owner;
        this.mensagem = mensagem;
    }

    protected abstract T processarTarefa() throws Exception;

    public void start() {
        JDialog aviso = SwingUtilities.isEventDispatchThread() ? criaAviso() : null;
        tarefa = new Thread(() -> {
            try {
                resultado = processarTarefa();
            } catch (Exception ex) {
                Logger.getLogger(WaitTask.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                if (aviso != null) {
                    SwingUtilities.invokeLater(aviso::dispose);
                }
            }
        }, "WaitTask");
        tarefa.start();
        if (aviso != null) {
            aviso.setVisible(true);
        }
        espera();
    }

    public T get() {
        espera();
        return resultado;
    }

    private void espera() {
        try {
            tarefa.join();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

    private JDialog criaAviso() {
        JDialog aviso = new JDialog(owner, "Aguarde", JDialog.ModalityType.APPLICATION_MODAL);
        aviso.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        JLabel texto = new JLabel(mensagem);
        texto.setBorder(BorderFactory.createEmptyBorder(10, 20, 5, 20));
        JProgressBar barra = new JProgressBar();
        barra.setIndeterminate(true);
        aviso.getContentPane().add(texto, BorderLayout.CENTER);
        aviso.getContentPane().add(barra, BorderLayout.SOUTH);
        aviso.pack();
        aviso.setLocationRelativeTo(owner);
        return aviso;
    }
}
