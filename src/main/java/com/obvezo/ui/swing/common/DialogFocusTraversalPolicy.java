package com.obvezo.ui.swing.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * Focus order of a dialog given as a list. An entry is a component or a ButtonGroup; a group takes
 * focus on its selected button, or on its first button that can take focus. Entries that cannot
 * take focus are skipped unless disabled ones are allowed.
 */
public class DialogFocusTraversalPolicy extends FocusTraversalPolicy {

    private final Vector<?> order;
    private final boolean acceptDisabled;
    private Component defaultComponent = null;

    /**
     * @param order the entries in traversal order
     * @param acceptDisabled true if disabled components may take focus
     */
    public DialogFocusTraversalPolicy(Vector<?> order, boolean acceptDisabled) {
        this.order = order;
        this.acceptDisabled = acceptDisabled;
    }

    public void setDefaultComponent(Component component) {
        defaultComponent = component;
    }

    private boolean accept(Component c) {
        return c != null && c.isShowing() && c.isFocusable() && (acceptDisabled || c.isEnabled());
    }

    /**
     * The component an entry gives focus to, or null if it cannot take focus now.
     */
    private Component getEntryComponent(Object entry) {
        if (entry instanceof ButtonGroup) {
            Component first = null;
            Enumeration<AbstractButton> buttons = ((ButtonGroup) entry).getElements();
            while (buttons.hasMoreElements()) {
                AbstractButton button = buttons.nextElement();
                if (accept(button)) {
                    if (button.isSelected()) {
                        return button;
                    }
                    if (first == null) {
                        first = button;
                    }
                }
            }
            return first;
        }
        return (entry instanceof Component && accept((Component) entry)) ? (Component) entry : null;
    }

    /**
     * The index of the entry holding the component: the component itself, a group containing it,
     * or a container it lies in. -1 if none.
     */
    private int indexOf(Component c) {
        for (int i = 0; i < order.size(); i++) {
            Object entry = order.get(i);
            if (entry == c) {
                return i;
            }
            if (entry instanceof ButtonGroup && c instanceof AbstractButton) {
                Enumeration<AbstractButton> buttons = ((ButtonGroup) entry).getElements();
                while (buttons.hasMoreElements()) {
                    if (buttons.nextElement() == c) {
                        return i;
                    }
                }
            }
        }
        for (int i = 0; i < order.size(); i++) {
            Object entry = order.get(i);
            if (entry instanceof Container && ((Container) entry).isAncestorOf(c)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the entries cyclically from start in the given direction.
     */
    private Component find(int start, int step) {
        int size = order.size();
        for (int n = 0; n < size; n++) {
            int i = ((start + n * step) % size + size) % size;
            Component c = getEntryComponent(order.get(i));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    public Component getComponentAfter(Container root, Component component) {
        int index = indexOf(component);
        return (index < 0) ? getFirstComponent(root) : find(index + 1, 1);
    }

    public Component getComponentBefore(Container root, Component component) {
        int index = indexOf(component);
        return (index < 0) ? getLastComponent(root) : find(index - 1, -1);
    }

    public Component getFirstComponent(Container root) {
        return order.isEmpty() ? null : find(0, 1);
    }

    public Component getLastComponent(Container root) {
        return order.isEmpty() ? null : find(order.size() - 1, -1);
    }

    public Component getDefaultComponent(Container root) {
        return accept(defaultComponent) ? defaultComponent : getFirstComponent(root);
    }
}
