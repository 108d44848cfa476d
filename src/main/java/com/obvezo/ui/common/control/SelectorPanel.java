package com.obvezo.ui.common.control;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.ui.common.UIElement;

/**
 * A UI element that holds several UI elements as pages and shows one of them at a time, such as
 * tabs.
 */
public interface SelectorPanel extends UIElement
{
    /**
     * Adds a page labelled from the resource key.
     * 
     * @return the index of the new page
     */
    public int addUIElement(UIElement uiElement, String resourceKey, ResourceProvider resourceProvider);

    /**
     * @return true if a page was removed
     */
    public boolean removeUIElement(int index);

    public void removeAllUIElements();

    public int getUIElementCount();

    public UIElement getUIElementAt(int index);

    /**
     * @return the first page with the id, or null
     */
    public UIElement getUIElement(String id);
}
