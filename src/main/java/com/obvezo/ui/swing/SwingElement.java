package com.obvezo.ui.swing;

import com.obvezo.framework.ui.common.UIElement;

import javax.swing.JComponent;

/**
 * Common interface for SWING components.
 * 
 */
public interface SwingElement extends UIElement {

    /**
     * Determine whether this element is "enabled". <br>
     * An element must be enabled to receive user inputs.
     * 
     * @see javax.swing.JComponent
     * @return true if the element is enabled, false otherwise
     * 
     */
    public boolean isEnabled();

    /**
     * Set the element enabled or not.
     * 
     * @see javax.swing.JComponent
     * @param enabled
     *            true to enable the element
     */
    public void setEnabled(boolean enabled);

    /**
     * Determine whether this element is drawn on screen or not.
     * <p>
     * Note that this does not guarantee that the component is really <code>visible</code> on screen, because one of its
     * ancestors may not be visible. To determine if a component is really <code>visible</code>, call
     * <code>isShowing</code>
     * 
     * @see javax.swing.JComponent
     * @return true if the element must be drawn on screen, false otherwise
     * 
     * @see java.awt.Component#isShowing
     * @see java.awt.Container#isVisible
     */
    public boolean isVisible();

    /**
     * Set the drawable state of the element.
     * 
     * @see javax.swing.JComponent
     * @param visible
     *            true to make the element drawn on screen
     */
    public void setVisible(boolean visible);
    
    /**
     * Get the inner component as {@link JComponent}.
     * 
     * @return the inner component as {@link JComponent}
     */
    public JComponent asComponent();

}
