package com.obvezo.ui.swing.common;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Default keys of a BaseDialog: Escape closes the dialog when it may be disposed, F1 opens its
 * help.
 */
public class DefaultDialogKeyPressListener extends KeyAdapter {

    public void keyPressed(KeyEvent e) {
        Component source = e.getComponent();
        Window window = (source instanceof Window) ? (Window) source : SwingUtilities.getWindowAncestor(source);
        if (!(window instanceof BaseDialog)) {
            return;
        }
        BaseDialog dialog = (BaseDialog) window;
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (dialog.canDispose()) {
                dialog.dispose();
            }
        } else if (e.getKeyCode() == KeyEvent.VK_F1) {
            dialog.doHelp();
        }
    }
}
