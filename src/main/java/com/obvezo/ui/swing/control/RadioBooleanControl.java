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
     * @param hasLabel Whether a label is created for this control.
     * @param addLabelSuffix Whether the label text ends with the control
     * separator.
     * @param labelAbove Whether the label is placed above the control rather
     * than to its left.
     * @param labelWidth The width of the label.
     * @param descriptor The value descriptor of the Boolean property edited
     * by this control.
     * @param resourceKey The key used to locate the label and tooltip of this
     * control.
     * @param rp The resource provider from which control field labels,
     * tooltips and images can be retrieved.
     * @param cm The control manager for this control.
     * @param controlPanels The map of ControlPanel objects for this control.
     * @param layoutConstraints The map of LayoutConstraints for this control.
     * @param useSubPanel Whether the buttons are laid out on a sub-panel of
     * their own.
     * @param rows The number of rows the buttons are laid out in.
     * @param layoutByRow Whether the buttons fill the rows one by one rather
     * than the columns.
     * @param trueResourceKey The resource key of the button for the true
     * value.
     * @param falseResourceKey The resource key of the button for the false
     * value.
     * @param trueGoesFirst Indicates whether the radio button for the true
     * value should be the first one displayed (left or up).
     * @param components The list of existing Swing components maintained by
     * the manager.
     * @param insertIndex The index in the components list at which the button
     * group is inserted.
     */
    public RadioBooleanControl(boolean hasLabel, boolean addLabelSuffix,
                                boolean labelAbove, int labelWidth,
                                ValueDescriptor descriptor, String resourceKey,
                                SwingResourceProvider rp, ControlManager cm,
                                Map<String, ControlPanel> controlPanels,
                                Map<String, LayoutConstraints> layoutConstraints,
                                boolean useSubPanel, int rows,
                                boolean layoutByRow, String trueResourceKey,
                                String falseResourceKey,
                                boolean trueGoesFirst,
                                List<Object> components, int insertIndex) {
        super(hasLabel,
              addLabelSuffix,
              labelAbove,
              labelWidth,
              descriptor,
              resourceKey,
              rp,
              cm,
              useSubPanel,
              rows,
              layoutByRow);
        // Build the connections between the various elements.
        Object[] values;
        String[] labels;

        // values and labels must stay parallel, with labels[i] naming values[i]. Their order is
        // the order in which the buttons are displayed.
        if (trueGoesFirst) {
            values = new Object[]{Boolean.TRUE,
                                  Boolean.FALSE};
            labels = new String[]{trueResourceKey,
                                  falseResourceKey};
        } else {
            values = new Object[]{Boolean.FALSE,
                                  Boolean.TRUE};
            labels = new String[]{falseResourceKey,
                                  trueResourceKey};
        }
        DialogButtonGroup buttonGroup = new DialogButtonGroup();

        // The group goes in at insertIndex before its buttons are created. The index must lie
        // between 0 and the list size, or List.add throws.
        components.add(insertIndex, buttonGroup);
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
        getButtonMap().get(((Boolean) newValue).booleanValue() ? Boolean.TRUE
                                .toString()
                        : Boolean.FALSE.toString()).setSelected(true);
    }
}
