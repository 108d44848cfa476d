package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.SwingElement;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

/**
 * All controls which add radio buttons to their layout components should extend this class to ensure consistent layout.
 */
public abstract class AbstractButtonGroupControl extends AbstractSingleSwingControl implements ItemListener {
    /**
     * Buttons are keyed by the toString() of their value. A duplicate string replaces the earlier
     * button here, and the replaced button then gets no listener from addAsComponentListener.
     */
    private Map<String, AbstractButton> buttonMap = new HashMap<String, AbstractButton>();
    private int rows;
    private boolean layoutByRow;
    private boolean useSubPanel;

    /**
     * Create a control to present a group of buttons.
     *
     * @param hasLabel       should a label be created for this control
     * @param addLabelSuffix if true then the label text ends with the control separator
     * @param labelAbove     is the label positioned above the control or to the left
     * @param labelWidth     width of the label
     * @param descriptor     the value descriptor describing the value of the control
     * @param resourceKey    the key used to locate values from the resource file
     * @param resources      the resource provider used to locate values from the resource file
     * @param controlManager the manager which will handle communication between this control and other related controls
     * @param useSubPanel    Should a sub-panel be added to the layout of the component
     * @param rows           the number of rows to layout the buttons in
     * @param layoutByRow    layout the buttons left-right-top-bottom or top-bottom-left-right
     */
    public AbstractButtonGroupControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager, boolean useSubPanel, int rows, boolean layoutByRow) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);
        this.rows = rows;
        this.layoutByRow = layoutByRow;
        this.useSubPanel = useSubPanel;
    }

    /**
     * Add the appropriate layout components to this control
     *
     * @param layoutComponents lists the layout components buttons and additional components
     */
    protected void configureButtonLayout(List<JComponent> layoutComponents, Map<String, LayoutConstraints> layoutConstraints) {
        // Array copy of the list, in list order. It is handed either to the layout utility or
        // straight to setLayoutComponents.
        JComponent[] components = layoutComponents.toArray(new JComponent[layoutComponents.size()]);

        if (useSubPanel) {
            // With a sub-panel the control exposes a single layout component. The base class can
            // then link the label to that panel.
            DefaultControlPanel panel = new DefaultControlPanel("");

            //this call will pack the components in the correct rows and columns specified by the 'rows' parameter.
            UIUtilities.getInstance().layoutComponents(panel, components, layoutConstraints, rows, layoutByRow);
            
            // Only the panel is registered, so enabling, hiding and the tooltip apply to the panel
            // rather than to each button.
            setLayoutComponents(new JComponent[]{panel});
        } else {
            // don't need a panel
            setLayoutComponents(components);
        }
    }

    /**
     * Consolidate calls to create buttons and other components in a group for adding to the layout.
     *
     * @param controlValues           - the values the button represents together with this key is used to create a ValueDescriptor
     * @param controlValueResourceKey - resources keys used to locate labels, descriptions etc to configure the controls displayed
     * @param resources               - the resource provider used to load information for the resources
     * @param additionalFields        - JComponents which represent additional fields to layout with the buttons depending on button being set
     * @param buttonGroup             - a button group to add the buttons to - if required
     * @return a list of components to be added to the layout. typically this will be an interleaved list of buttons and additional fields for the buttons
     */
    protected List<JComponent> createButtonGroup(List controlValues, List<String> controlValueResourceKey, SwingResourceProvider resources, final Map<String, ControlPanel> additionalFields, ButtonGroup buttonGroup) {
        List<JComponent> components = new LinkedList<JComponent>();
        int valueCount = controlValues.size();

        // Every value needs exactly one resource key. A mismatch fails before any button is
        // created or added to the map.
        if (valueCount != controlValueResourceKey.size()) {
            throw new IllegalArgumentException("values, valueResourceKeys");
        }

        for (int i = 0; i < valueCount; ++i) {
            // The string form is used both as the map key and as the lookup key into
            // additionalFields. A null element throws here.
            final String value = controlValues.get(i).toString();
            AbstractButton button = createChildButton(controlValueResourceKey.get(i), resources);
            components.add(button);
            buttonMap.put(value, button);

            if (buttonGroup != null) {
                buttonGroup.add(button);
            }

            // The first value is the default. The panel below takes its button's state when it is
            // added, and follows it through the listener from then on.
            if (i == 0) {
                button.setSelected(true); // set the default as the first value in the list
            }

            // if a ControlPanel is passed in for this button then add to components list
            // configure the panel so it is only enabled when this button is selected
            if (additionalFields.containsKey(value)) {
                final JComponent panel = ((SwingElement) additionalFields.get(value)).asComponent();
                // The panel is named after its value, so the same string identifies both button
                // and panel.
                panel.setName(value);
                panel.setEnabled(button.isSelected());
                components.add(panel);

                // Item events come on both select and deselect. The panel is enabled exactly while
                // its button is selected.
                button.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        panel.setEnabled(button.isSelected());
                    }
                });
            }
        }

        return components;
    }

    /**
     * This method should be overridden to create button objects of the correct type
     *
     * @param resourceKey the key to access a values and descriptions related to the button
     * @param resources   override to load button configuration
     * @return a button
     */
    protected abstract AbstractButton createChildButton(String resourceKey, SwingResourceProvider resources);

    /**
     * Returns a map of String values mapped (unique values) to AbstractButton objects.
     *
     * @return the button map
     */
    protected Map<String, AbstractButton> getButtonMap() {
        // This is the live map, not a copy. Changes made by callers affect listener registration.
        return buttonMap;
    }

    public int getRows() {
        return rows;
    }

    public boolean isLayoutByRow() {
        return layoutByRow;
    }

    public boolean isSubPanelUsed() {
        return useSubPanel;
    }

    /**
     * When a control listener is added add this as an ItemListener to all the buttons contained within this component.
     * This means that if any of the buttons changes then an event is fired for this control.
     */
    @Override
    protected void addAsComponentListener() {
        // A listener is registered once per distinct value string. A button replaced in the map by
        // a duplicate is skipped.
        for (String bName : buttonMap.keySet()) {
            buttonMap.get(bName).addItemListener(this);
        }
    }

    /**
     * When a control listener is removed also remove this as an ItemListener from all the buttons contained within this component.
     */
    @Override
    protected void removeAsComponentListener() {
        for (String bName : buttonMap.keySet()) {
            buttonMap.get(bName).removeItemListener(this);
        }
    }

    /**
     * When any of the buttons contained within this component change (except when they become deselected
     * as this occurs as part of the change from one thing selected to another) then fire a control event.
     *
     * @param e the button which change.
     */
    public void itemStateChanged(ItemEvent e) {
        // In a ButtonGroup a switch fires DESELECTED on the old button and SELECTED on the new
        // one. Filtering gives one control event per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            fireControlValueChangedEvent(getPropertyName());
        }
    }
}
