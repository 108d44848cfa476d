package com.obvezo.ui.swing.control;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane used around control components and message texts.
 */
@SuppressWarnings("serial")
public class ControlScrollPane extends JScrollPane {

    public ControlScrollPane(Component view, int verticalPolicy, int horizontalPolicy) {
        super(view, verticalPolicy, horizontalPolicy);
    }
}
