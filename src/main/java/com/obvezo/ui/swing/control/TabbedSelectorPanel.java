package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * <p>A Swing implementation of the <tt>SelectorPanel</tt>. It acts as an intermediary
 * between the backend and the specific Swing components managed by a selector.</p>
 */
public class TabbedSelectorPanel extends JTabbedPane implements SelectorPanel, SwingElement {

    /**
     * <p>Creates a new selector, initially with no associated UI elements.</p>
     * 
     * @param name A string identifying the selector.
     */
    public TabbedSelectorPanel(String name) {
        setName(name);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                // If a tab is clicked move the focus to the selector.
                requestFocusInWindow();
            }
        });
    }


    public String getID() {
        return getName();
    }


    /**
     * element must implement SwingElement. Tabs are always appended, so the returned index is the
     * last tab.
     */
    public int addUIElement(UIElement element, String resourceKey, ResourceProvider resourceProvider) {
        Component component = ((SwingElement) element).asComponent();
        addTab(resourceKey, component);
        UIUtilities.getInstance().configureTabLabel(this, getTabCount() - 1, resourceKey, (SwingResourceProvider)resourceProvider);

        return getTabCount()-1;
    }


    public boolean removeUIElement(int index) {
        // An index at or above the tab count returns false and changes nothing.
        if (index < getTabCount()) {
            removeTabAt(index);
            return true;
        }
        return false;
    }


    public void removeAllUIElements() { removeAll(); }


    public int getUIElementCount() { return getTabCount(); }


    /**
     * The page component must implement UIElement or the cast fails.
     */
    public UIElement getUIElementAt(int index) { return (UIElement) getComponentAt(index); }


    /**
     * Linear search in which the first matching ID wins and non-UIElement pages are skipped.
     * Returns null when nothing matches, and id must be non-null.
     */
    public UIElement getUIElement(String id) {
        int count = getTabCount();
        for (int i=0; i<count; i++) {
            Component component = getComponentAt(i);
            if ((component instanceof UIElement) && id.equals(((UIElement) component).getID())) {
                return (UIElement) component;
            }
        }
        return null;
    }


    public JComponent asComponent() { return this; }


}   // TabbedSelectorPanel
