package com.obvezo.ui.common.control;

import com.obvezo.core.extension.specification.AbstractPropertyControlSpec;
import com.obvezo.core.extension.specification.AbstractUIElement;
import com.obvezo.framework.ui.common.UIElement;

import java.util.Iterator;

/**
 * A panel that lays out controls and other UI elements on a grid.
 */
public interface ControlPanel extends UIElement
{
    /**
     * Places the element by the constraints; spec may supply indents.
     */
    public void addUIElement(UIElement uiElement, LayoutConstraints constraints, AbstractUIElement spec);

    /**
     * Places the element in the grid. fill and anchor take the java.awt.GridBagConstraints values.
     */
    public void addUIElement(UIElement uiElement, int row, int column, int width, int height, double weightX,
            double weightY, int fill, int anchor);

    /**
     * Places the control's label and components by the constraints, in the columns the grid map
     * gives when it is not empty.
     */
    public void addControl(Control control, LayoutConstraints constraints, GridMap gridMap, AbstractPropertyControlSpec spec);

    /**
     * @return the controls added to this panel
     */
    public Iterator<Control> getControls();

    /**
     * @return the UI elements added to this panel
     */
    public Iterator<UIElement> getUIElements();
}
