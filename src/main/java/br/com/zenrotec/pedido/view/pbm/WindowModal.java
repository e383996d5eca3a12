package br.com.zenrotec.pedido.view.pbm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Base das janelas modais das telas PBM: a janela escuta as teclas de todos os componentes
 * (ativarEnter), e cada subclasse trata as suas em keyPressed; os campos de texto selecionam o
 * valor ao receber o foco (ativarSelecaoValor). Mesma ligação que FrmReceitas faz.
 */
public class WindowModal extends JDialog implements KeyListener, FocusListener {

    public WindowModal(Window owner, String title) {
        super(owner, title);
    }

    /**
     * Only components that already exist get the listener, so call this after the UI is built. The
     * dialog itself is not registered, and calling this twice makes keyPressed run twice for each
     * key.
     */
    public void ativarEnter() {
        addListenersKeyEnter(this);
    }

    public void ativarSelecaoValor() {
        addFocusListenerSelecao(this);
    }

    /**
     * This recurses through nested panels, so text fields inside sub-panels also select their text
     * on focus.
     */
    private void addFocusListenerSelecao(Container c) {
        for (Component component : c.getComponents()) {
            if (component instanceof JTextField) {
                ((JTextField) component).addFocusListener(this);
            }
            if (component instanceof Container) {
                addFocusListenerSelecao((Container) component);
            }
        }
    }

    private void addListenersKeyEnter(Container c) {
        for (Component component : c.getComponents()) {
            component.addKeyListener(this);
            if (component instanceof Container) {
                addListenersKeyEnter((Container) component);
            }
        }
    }

    /**
     * The base class does nothing here. Subclasses override this to handle the keys that
     * ativarEnter routes to the window.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    /**
     * Selecting all the text on focus means the first key the user types replaces the old value.
     */
    @Override
    public void focusGained(FocusEvent e) {
        if (e.getSource() instanceof JTextField) {
            ((JTextField) e.getSource()).selectAll();
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
}
