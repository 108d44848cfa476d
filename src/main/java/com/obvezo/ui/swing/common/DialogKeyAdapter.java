package com.obvezo.ui.swing.common;

import java.awt.Component;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Receives the key presses made anywhere in a dialog that no component has consumed, and passes
 * them to keyPressed. The default keyPressed hands them on to the registered key press listeners;
 * subclasses may override it. Hooked in while the dialog is open.
 */
public class DialogKeyAdapter extends KeyAdapter implements KeyEventPostProcessor {

    private final BaseDialog dialog;
    private final List<KeyListener> listeners = new LinkedList<KeyListener>();

    public DialogKeyAdapter(BaseDialog dialog) {
        this.dialog = dialog;
        final KeyEventPostProcessor processor = this;
        dialog.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(processor);
            }

            public void windowClosed(WindowEvent e) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(processor);
            }
        });
    }

    public void addDlgKeyPressListener(KeyListener listener) {
        listeners.add(listener);
    }

    /**
     * Only unconsumed key presses whose source lies in this dialog are handled; the event is
     * never consumed here, so other processors still see it.
     */
    public boolean postProcessKeyEvent(KeyEvent e) {
        Component source = e.getComponent();
        if (e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed() && source != null
                && (source == dialog || SwingUtilities.getWindowAncestor(source) == dialog)) {
            keyPressed(e);
        }
        return false;
    }

    public void keyPressed(KeyEvent e) {
        for (KeyListener listener : listeners) {
            listener.keyPressed(e);
        }
    }
}
