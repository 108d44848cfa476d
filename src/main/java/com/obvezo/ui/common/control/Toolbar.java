/*
 * An interface for user interface elements that take and drop toolbar items, addressed by a panel
 * location and an index.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.extension.specification.ToolbarItemSpecification;
import com.obvezo.framework.ui.common.UIElement;

/**
 * A toolbar user interface element.
 */
public interface Toolbar extends UIElement {

   void addToolbarItem(UIElement item, ToolbarItemSpecification.PanelLocation panelLocation, int index);

   boolean removeToolbarItem(ToolbarItemSpecification.PanelLocation panelLocation, int index);

}
