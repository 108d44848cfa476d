package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.AbstractPropertyControlSpec;
import com.obvezo.core.extension.specification.AbstractUIElement;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.GridMap;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.SwingElementWrapper;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The GridBag panel every property panel and control group is laid out in. A control's label and
 * components are placed by its layout constraints, or by the cells of its grid map. Enabling or
 * disabling the panel passes on to its content; controls then re-evaluate their own conditions.
 */
@SuppressWarnings("serial")
public class DefaultControlPanel extends JPanel implements ControlPanel, SwingElement {

    /**
     * Space around every element unless other insets are given; the same as
     * UIUtilities.createDefaultConstraints uses.
     */
    private Insets defaultInsets = new Insets(2, 2, 2, 2);

    private final List<Control> controls = new LinkedList<Control>();
    private final List<UIElement> uiElements = new LinkedList<UIElement>();
    /**
     * The labels and components of the added controls; these follow their control's conditions
     * rather than the panel's enabled state.
     */
    private final Set<Component> controlComponents = new HashSet<Component>();

    public DefaultControlPanel(String name) {
        this(name, true);
    }

    /**
     * @param name the panel identifier
     * @param isDoubleBuffered true to paint through an off-screen buffer
     */
    public DefaultControlPanel(String name, boolean isDoubleBuffered) {
        super(new GridBagLayout(), isDoubleBuffered);
        setName(name);
    }

    public String getID() {
        return getName();
    }

    public JComponent asComponent() {
        return this;
    }

    public Insets getDefaultInsets() {
        return defaultInsets;
    }

    public void setDefaultInsets(Insets insets) {
        defaultInsets = insets;
    }

    /**
     * The number of pixels one unit of a layout indent stands for.
     */
    public int getIndentSize() {
        return 1;
    }

    public void addUIElement(UIElement uiElement, LayoutConstraints lc, AbstractUIElement spec) {
        GridBagConstraints gbc = UIUtilities.getInstance().createDefaultConstraints(lc.gridrow);
        UIUtilities.getInstance().adjustInsetsForSpecifiedIndents(spec, gbc);
        UIUtilities.getInstance().configureGridBagConstraints(lc, gbc, getIndentSize());
        addUIElement(uiElement, gbc.gridy, gbc.gridx, gbc.gridwidth, gbc.gridheight,
                gbc.weightx, gbc.weighty, gbc.fill, gbc.anchor, gbc.insets);
    }

    public void addUIElement(UIElement uiElement, int row, int col, int width, int height,
            double weightX, double weightY, int fill, int anchor) {
        addUIElement(uiElement, row, col, width, height, weightX, weightY, fill, anchor, getDefaultInsets());
    }

    /**
     * The element must be a SwingElement; its component is added to the grid.
     */
    public void addUIElement(UIElement uiElement, int row, int col, int width, int height,
            double weightX, double weightY, int fill, int anchor, Insets insets) {
        addComponent(((SwingElement) uiElement).asComponent(), row, col, width, height, weightX, weightY, fill, anchor, insets);
        uiElements.add(uiElement);
    }

    public void removeUIElement(UIElement uiElement) {
        remove(((SwingElement) uiElement).asComponent());
        uiElements.remove(uiElement);
        revalidate();
        repaint();
    }

    public void addControl(Control control, LayoutConstraints lc, GridMap map, AbstractPropertyControlSpec spec) {
        GridBagConstraints gbc = UIUtilities.getInstance().createDefaultConstraints(lc.gridrow);
        UIUtilities.getInstance().adjustInsetsForSpecifiedIndents(spec, gbc);
        UIUtilities.getInstance().configureGridBagConstraints(lc, gbc, getIndentSize());
        addControl(control, gbc.gridy, gbc.gridx, gbc.gridwidth, gbc.gridheight,
                gbc.weightx, gbc.weighty, gbc.fill, gbc.anchor, gbc.insets, map);
    }

    public void addControl(Control control, int row, int col, int width, int height,
            double weightX, double weightY, int fill, int anchor, GridMap map) {
        addControl(control, row, col, width, height, weightX, weightY, fill, anchor, getDefaultInsets(), map);
    }

    /**
     * Places the control's parts, the label first when it shows, then its layout components. With
     * cells in the map, part i goes to the row offset, column (from col) and width of cell i; parts
     * beyond the cells follow in the next columns. Without cells, a label above takes row and the
     * components the row below; a label to the left takes labelWidth columns; the components follow
     * side by side, each width columns wide. Labels get no weight and no fill.
     */
    public void addControl(Control control, int row, int col, int width, int height,
            double weightX, double weightY, int fill, int anchor, Insets insets, GridMap map) {
        AbstractSwingControl swingControl = (AbstractSwingControl) control;
        List<JComponent> parts = new LinkedList<JComponent>();
        if (swingControl.isLabelShowing()) {
            parts.add(swingControl.getLabel());
        }
        for (JComponent component : swingControl.getLayoutComponents()) {
            parts.add(component);
        }

        int partRow = row;
        int partCol = col;
        int index = 0;
        for (JComponent part : parts) {
            boolean isLabel = (part == swingControl.getLabel());
            int partWidth = width;
            int partHeight = isLabel ? 1 : height;
            if (!map.isEmpty() && index < map.getCellCount()) {
                GridMap.Cell cell = map.getCell(index);
                partRow = row + cell.getRow();
                partCol = col + cell.getColumn();
                partWidth = cell.getWidth();
            } else if (map.isEmpty() && isLabel && !swingControl.isLabelAbove()) {
                partWidth = Math.max(1, swingControl.getLabelWidth());
            }
            if (isLabel) {
                int labelAnchor = (swingControl.isLabelAbove() || height > 1) ? GridBagConstraints.NORTHWEST : GridBagConstraints.WEST;
                addComponent(part, partRow, partCol, partWidth, partHeight, 0.0, 0.0, GridBagConstraints.NONE, labelAnchor, insets);
            } else {
                addComponent(part, partRow, partCol, partWidth, partHeight, weightX, weightY, fill, anchor, insets);
            }
            controlComponents.add(part);
            // the next part without a cell: below a label above, otherwise in the next column
            if (isLabel && swingControl.isLabelAbove() && map.isEmpty()) {
                partRow = row + 1;
            } else {
                partCol = partCol + partWidth;
            }
            index++;
        }
        controls.add(control);
    }

    public void addComponent(JComponent component, int row, int col, int width, int height,
            double weightX, double weightY, int fill, int anchor, Insets insets) {
        GridBagConstraints gbc = new GridBagConstraints(col, row, width, height, weightX, weightY, anchor, fill,
                (Insets) insets.clone(), 0, 0);
        add(component, gbc);
    }

    public Iterator<Control> getControls() {
        return controls.iterator();
    }

    public Iterator<UIElement> getUIElements() {
        return uiElements.iterator();
    }

    /**
     * Plain components and elements take the panel's state; controls and condition wrappers
     * re-evaluate their enabled condition, which includes the state of this panel.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Set<Component> elementComponents = new HashSet<Component>();
        for (UIElement element : uiElements) {
            elementComponents.add(((SwingElement) element).asComponent());
            if (element instanceof SwingElementWrapper) {
                ((SwingElementWrapper) element).evaluateEnabledCondition();
            } else {
                ((SwingElement) element).setEnabled(enabled);
            }
        }
        for (Component component : getComponents()) {
            if (!controlComponents.contains(component) && !elementComponents.contains(component)) {
                component.setEnabled(enabled);
            }
        }
        for (Control control : controls) {
            ((AbstractSwingControl) control).evaluateEnabledCondition();
        }
    }
}
