package br.com.zenrotec.pedido;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * O apoio comum dos testes de tela: acha a janela aberta e o componente pelo nome do campo,
 * escreve, clica, espera uma condição e acha, responde e fecha a mensagem aberta.
 */
public final class ApoioTelas {

    private ApoioTelas() {
    }

    /** O campo {@code nome} da tela (ou de uma das suas superclasses). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object tela, String nome) {
        // Walks up the hierarchy to Object, and the first class declaring the name wins.
        for (Class<?> c = tela.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                // The unchecked cast fails with ClassCastException only where the caller assigns
                // the result to the wrong type.
                return (T) f.get(tela);
            } catch (NoSuchFieldException ex) {
                // procura na superclasse
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }
        throw new IllegalStateException("campo " + nome + " não existe em " + tela.getClass());
    }

    public static void escrever(Object tela, String nome, String texto) throws Exception {
        JTextComponent c = campo(tela, nome);
        // invokeAndWait guarantees the text is set before this returns.
        SwingUtilities.invokeAndWait(() -> c.setText(texto));
    }

    /** O clique vai para a fila de eventos: a ação pode abrir outra tela modal. */
    public static void clicar(Object tela, String nome) {
        AbstractButton b = campo(tela, nome);
        // This returns before the action runs, so callers must wait with esperar, janela or
        // mensagem.
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void esperar(BooleanSupplier condicao) throws InterruptedException {
        // Polls every 100 ms for up to 300 tries, about 30 seconds in all.
        for (int i = 0; i < 300 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Checks once more so a condition met during the last pause still passes.
        assertTrue(condicao.getAsBoolean(), "condição não atingida");
    }

    /** A primeira janela visível do tipo, esperando que ela abra. */
    public static <T extends Window> T janela(Class<T> tipo) throws InterruptedException {
        esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> tipo.isInstance(w) && w.isShowing()));
        return tipo.cast(Arrays.stream(Window.getWindows()).filter(w -> tipo.isInstance(w) && w.isShowing()).findFirst().get());
    }

    /** A mensagem (JOptionPane) aberta e ainda sem resposta, esperando que ela abra. */
    public static JOptionPane mensagem() throws InterruptedException {
        esperar(() -> mensagemAberta() != null);
        return mensagemAberta();
    }

    /** A mensagem aberta e ainda sem resposta, ou null. */
    public static JOptionPane mensagemAberta() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = optionPane(((JDialog) w).getContentPane());
                // UNINITIALIZED_VALUE means the pane has no answer yet. A pane already answered
                // but still showing is skipped.
                if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                    return pane;
                }
            }
        }
        return null;
    }

    /** Responde a mensagem com o valor (OK_OPTION, YES_OPTION, NO_OPTION...), o que a fecha. */
    public static void responder(JOptionPane pane, Object valor) throws Exception {
        SwingUtilities.invokeAndWait(() -> pane.setValue(valor));
    }

    public static void fechar(JOptionPane pane) throws Exception {
        responder(pane, JOptionPane.OK_OPTION);
    }

    /** O texto da mensagem aberta, que é fechada com OK. */
    public static String fecharMensagem() throws Exception {
        JOptionPane pane = mensagem();
        // String.valueOf turns a non-text message into its toString, and null into "null".
        String texto = String.valueOf(pane.getMessage());
        fechar(pane);
        return texto;
    }

    public static JOptionPane optionPane(Container c) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof JOptionPane) {
                return (JOptionPane) filho;
            }
            // Searches depth first through Swing components only, and the first pane found wins.
            if (filho instanceof JComponent) {
                JOptionPane p = optionPane((Container) filho);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
