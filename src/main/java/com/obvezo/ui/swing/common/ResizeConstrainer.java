package com.obvezo.ui.swing.common;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps a window from being resized below a minimum size. The owner registers it as a component
 * listener (BaseDialog does so in pack).
 */
public class ResizeConstrainer extends ComponentAdapter {

    private final Window window;
    private Dimension sizeConstraints;

    public ResizeConstrainer(Window window, Dimension minimumSize) {
        this.window = window;
        this.sizeConstraints = minimumSize;
    }

    public Dimension getSizeConstraints() {
        return sizeConstraints;
    }

    public void setSizeConstraints(Dimension minimumSize) {
        this.sizeConstraints = minimumSize;
    }

    /**
     * A dimension below the minimum is raised to it; the other dimension keeps the user's size.
     */
    public void componentResized(ComponentEvent e) {
        Dimension size = window.getSize();
        if (size.width < sizeConstraints.width || size.height < sizeConstraints.height) {
            window.setSize(Math.max(size.width, sizeConstraints.width), Math.max(size.height, sizeConstraints.height));
        }
    }
}
