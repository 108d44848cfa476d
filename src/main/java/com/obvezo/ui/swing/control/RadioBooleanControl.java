package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.common.DialogButtonGroup;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

/**
 * Swing implementation of a generic Boolean panel control.
 *
 * This control should be used for all Boolean values defined within the system.
 */
public class RadioBooleanControl extends AbstractButtonGroupControl {
    /**
     * Constructor.
     *
     * @param readOnly Whether the control is in readonly mode or not.
     * @param required Whether the control is in required mode or not.
     * @param enabled Whether the control is in enabled mode or not.
     * @param columns The initial number of columns displayed by this control.
     * @param datatype The data type of the attribute associated with this
     * control.
     * @param name The name of this control (within the current tab panel).
     * @param rp The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param cm The control manager for this control.
     * @param controlPanels The map of ControlPanel objects for this control.
     * @param layoutConstraints The map of LayoutConstraints for this control.
     * @param useCheckBox Indicates whether the control should use a checkbox
     * instead of two radio buttons to represent the Boolean value.
     * @param layoutOrientation Hints at the presence of other controls around
     * this control. This is used when laying out the optional dimension
     * panel.
     * @param layoutFixedSize The indication of whether the whole control should
     * consume a fixed "width" when laid out on the containing panel. This is
     * usually set to false when this control is used in the enumeration
     * group box.
     * @param trueLabel The label associated with the true value.
     * @param falseLabel The label associated with the false value.
     * @param trueGoesFirst Indicates whether the radio button for the true
     * value should be the first one displayed (left or up).
     * @param components The list of existing Swing components maintained by
     * the manager.
     * @param layoutHint Indicates where the component needs to be inserted in
     * the components list.
     */
    public RadioBooleanControl(boolean readOnly, boolean required,
                                boolean enabled, int columns,
                                ValueDescriptor datatype, String name,
                                SwingResourceProvider rp, ControlManager cm,
                                Map<String, ControlPanel> controlPanels,
                                Map<String, LayoutConstraints> layoutConstraints,
                                boolean useCheckBox, int layoutOrientation,
                                boolean layoutFixedSize, String trueLabel,
                                String falseLabel,
                                boolean trueGoesFirst,
                                List<Object> components, int layoutHint) {
        super(readOnly,
              required,
              enabled,
              columns,
              datatype,
              name,
              rp,
              cm,
              useCheckBox,
              layoutOrientation,
              layoutFixedSize);
        // Build the connections between the various elements.
        Object[] values;
        String[] labels;

        // values and labels must stay parallel, with labels[i] naming values[i]. Their order is
        // the order in which the buttons are displayed.
        if (trueGoesFirst) {
            values = new Object[]{Boolean.TRUE,
                                  Boolean.FALSE};
            labels = new String[]{trueLabel,
                                  falseLabel};
        } else {
            values = new Object[]{Boolean.FALSE,
                                  Boolean.TRUE};
            labels = new String[]{falseLabel,
                                  trueLabel};
        }
        DialogButtonGroup buttonGroup = new DialogButtonGroup();

        // The group goes in at layoutHint before its buttons are created. The hint must lie
        // between 0 and the list size, or List.add throws.
        components.add(layoutHint, buttonGroup);
        List<javax.swing.JComponent> buttons = createButtonGroup(Arrays.asList(values),
                                                     Arrays.asList(labels), rp,
                                                     controlPanels,
                                                     buttonGroup);

        // Configure the layout of the components.
        configureButtonLayout(buttons, layoutConstraints);
    }

    /**
     * Helper invoked by the button creation algorithm in the parent class.
     *
     * @param keyName The name of the button as specified in the resource
     * properties.
     * @param rp The resource provider from which label and tooltips will be
     *  retrieved.
     * @return AbstractButton object
     */
    @Override
    protected AbstractButton createChildButton(String keyName,
                                                SwingResourceProvider rp) {
        return createRadioButton(keyName, rp);
    }

    /**
     * Returns the value for this control. This assumes that exactly one of the
     * two buttons for this control has been selected by the user.
     *
     * @return Object containing a wrapped Boolean value
     */
    public Object getControlValue() {
        // Only the true button is checked, so when no button is selected the value reads as false.
        // Buttons are looked up by the value's string form.
        AbstractButton trueButton = getButtonMap().get(
                Boolean.TRUE.toString());

        // The primitive result is boxed to a Boolean.
        return trueButton.isSelected();
    }

    /**
     * Assigns a new value to this control.
     *
     * @param newValue A new value for the control - Boolean value
     */
    public void setControlValue(Object newValue) {
        // A null argument throws NullPointerException, and a non-Boolean throws
        // ClassCastException. The button is found by the "true"/"false" string key.
        Object[] keys = {((Boolean) newValue).booleanValue() ? Boolean.TRUE
                                .toString()
                        : Boolean.FALSE.toString()};

        getButtonMap().get(keys[0]).setSelected(true);
    }
}
