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
    * @param readOnly Whether the control is in readonly mode or not.
    * @param required Whether the control is in required mode or not.
    * @param enabled Whether the control is in enabled mode or not.
    * @param columns The initial number of columns displayed by this control.
    * @param datatype The data type of the attribute associated with this
    * control.
    * @param name The name of this control (within the current tab panel).
    * @param keyPrefix The prefix used to build the value resource keys.
    * @param rp The resource provider from which control field labels,
    * tooltips and images can be retrieved.
    * @param cm The control manager for this control.
    * @param controlPanels The map of ControlPanel objects for this control.
    * @param layoutConstraints The map of LayoutConstraints for this control.
    * @param useCheckBox Passed on to the parent button group control.
    * @param layoutOrientation Hints at the presence of other controls around
    * this control. This is used when laying out the optional dimension
    * panel.
    * @param layoutFixedSize The indication of whether the whole control should
    * consume a fixed "width" when laid out on the containing panel. This is
    * usually set to false when this control is used in the enumeration
    * group box.
    * @param components The list of existing Swing components maintained by
    * the manager.
    * @param layoutHint Indicates where the component needs to be inserted in
    * the components list.
    */
    public RadioEnumControl(boolean readOnly, boolean required,
                    boolean enabled, int columns,
                    ValueDescriptor datatype, String name,
                    String keyPrefix, SwingResourceProvider rp, ControlManager cm,
                    Map<String, ControlPanel> controlPanels,
                    Map<String, LayoutConstraints> layoutConstraints,
                    boolean useCheckBox, int layoutOrientation,
                    boolean layoutFixedSize, List<Object> components, int layoutHint) {
        super(readOnly, required, enabled, columns, datatype, name, rp, cm,
                        useCheckBox, layoutOrientation, layoutFixedSize);
        // Build the connection between the radio button model and the enum.
        EnumProperty eProp = (EnumProperty) datatype;
        // The enum values and the resource keys built from keyPrefix are passed to
        // createButtonGroup as matching lists, one button per value.
        List eProps = eProp.getEnumValues();
        List labels = UIUtilities.getInstance()
                        .getValueResourceKeys(keyPrefix, eProp);
        DialogButtonGroup buttonGroup = new DialogButtonGroup();

        // The group is placed at layoutHint, which must be between 0 and the list size or List.add
        // throws.
        components.add(layoutHint, buttonGroup);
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
        String[] keys = {((CFEnum) newValue).getLabel()};
        AbstractButton buttonForValue = getButtonMap().get(
                        keys[0]);

        buttonForValue.setSelected(true);
    }
}
