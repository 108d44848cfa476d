/*
 * A JLabel whose element ID is its component name and whose foreground and background come from
 * the look-and-feel panel colours when it is constructed.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.ui.swing.SwingElement;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class StaticImage extends JLabel implements SwingElement {

    public StaticImage(String name) {
        setName(name);
        init();
    }

    public String getID() {
        return this.getName();
    }

    private void init() {
        setForeground(UIManager.getColor( "Panel.foreground" ) );
        setBackground(UIManager.getColor( "Panel.background" ) );
    }

    public JComponent asComponent() {
        return this;
    }

}
