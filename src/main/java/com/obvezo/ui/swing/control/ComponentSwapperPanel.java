package com.obvezo.ui.swing.control;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * A stack of named panels of which only the active one is shown.
 */
@SuppressWarnings("serial")
public class ComponentSwapperPanel extends JPanel {

    private final CardLayout cardLayout = new CardLayout();

    public ComponentSwapperPanel() {
        setLayout(cardLayout);
    }

    public void addPanel(JPanel panel, String name) {
        add(panel, name);
    }

    public void removePanel(JPanel panel) {
        remove(panel);
    }

    public void setActivePanel(String name) {
        cardLayout.show(this, name);
    }
}
