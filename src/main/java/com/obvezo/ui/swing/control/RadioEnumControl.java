package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogButtonGroup;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;

/**
* Swing implementation of a generic enumeration radio button control.
*
* This control should be used for all enumeration values defined within the
* system.
*/
public class RadioEnumControl extends AbstractButtonGroupControl {
    /**
    * Constructor.
    *
    * @param hasLabel Whether a label is created for this control.
    * @param addLabelSuffix Whether the label text ends with the control
    * separator.
    * @param labelAbove Whether the label is placed above the control rather
    * than to its left.
    * @param labelWidth The width of the label.
    * @param descriptor The value descriptor of the enumeration property
    * edited by this control.
    * @param resourceKey The key used to locate the label and tooltip of this
    * control.
    * @param keyPrefix The prefix used to build the value resource keys.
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
    * @param components The list of existing Swing components maintained by
    * the manager.
    * @param insertIndex The index in the components list at which the button
    * group is inserted.
    */
    public RadioEnumControl(boolean hasLabel, boolean addLabelSuffix,
                    boolean labelAbove, int labelWidth,
                    ValueDescriptor descriptor, String resourceKey,
                    String keyPrefix, SwingResourceProvider rp, ControlManager cm,
                    Map<String, ControlPanel> controlPanels,
                    Map<String, LayoutConstraints> layoutConstraints,
                    boolean useSubPanel, int rows,
                    boolean layoutByRow, List<Object> components, int insertIndex) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, rp, cm,
                        useSubPanel, rows, layoutByRow);
        // Build the connection between the radio button model and the enum.
        EnumProperty eProp = (EnumProperty) descriptor;
        // The enum values and the resource keys built from keyPrefix are passed to
        // createButtonGroup as matching lists, one button per value.
        List eProps = eProp.getEnumValues();
        List labels = UIUtilities.getInstance()
                        .getValueResourceKeys(keyPrefix, eProp);
        DialogButtonGroup buttonGroup = new DialogButtonGroup();

        // The group is placed at insertIndex, which must be between 0 and the list size or List.add
        // throws.
        components.add(insertIndex, buttonGroup);
        List<javax.swing.JComponent> buttons = createButtonGroup(eProps, labels, rp,
                        controlPanels, buttonGroup);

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
    * buttons for this control has been selected by the user.
    *
    * @return Object containing a wrapped CFEnum value
    */
    public Object getControlValue() {
        Map buttonMap = getButtonMap();
        Set buttonSet = buttonMap.keySet();

        // The first selected button found is used. Its map key is turned back into a CFEnum among
        // the descriptor's values.
        for (Iterator i = buttonSet.iterator(); i.hasNext();) {
            String key = (String) i.next();
            AbstractButton currentButton = (AbstractButton) buttonMap.get(key);

            if (currentButton.isSelected()) {
                EnumProperty enumProp = (EnumProperty) getValueDescriptor();

                return CFEnum.valueOf(key, enumProp
                                .getEnumValues());
            }
        }

        // This is an Error rather than an Exception, so callers must make sure a button is
        // selected before reading the value.
        throw new InternalError("RadioEnumControl.getControlValue()");
    }

    /**
    * Assigns a new value to this control.
    *
    * @param newValue A new value for the control - CFEnum value
    */
    public void setControlValue(Object newValue) {
        // The button is looked up by the enum's label. A value with no matching button makes the
        // map return null, and the next call throws.
        AbstractButton buttonForValue = getButtonMap().get(
                        ((CFEnum) newValue).getLabel());

        buttonForValue.setSelected(true);
    }
}
