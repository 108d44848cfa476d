package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.EnumSetProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.UIUtilities;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

/**
 * Property control using a set of enabled/disabled check boxes corresponding to
 * a <code>EnumSetProperty</code>.
 * 
 */
public class CheckBoxEnumControl extends AbstractButtonGroupControl {

    /**
     * Constructor.
     * @param nullAllowed <code>true</code> if the value of the control can be <code>null</code>.
     * @param controlReadOnly read only status of this control independent of associated property
     * descriptor.
     * @param isVisible visibility of the control.
     * @param labelWidth width set aside for label in panel layout.
     * @param valueDescriptor value descriptor for this control.
     * @param propertyName property name.
     * @param enumResourceKeyPrefix resource key prefix for enum display and description values.
     * @param resourceProvider resource provider.
     * @param controlManager control manager.
     * @param dependencies dependencies among controls.
     * @param constraints layout constraints for components.
     * @param useBorder <code>true</code> if a border should be added to the group of check boxes.
     * @param columnCount number of columns to use in spread layout.
     * @param vericalSpread group layout is in vertical direction.
     * @param addedComponents newly added components.
     */
    public CheckBoxEnumControl(boolean nullAllowed, boolean controlReadOnly, boolean isVisible,
                               int labelWidth, ValueDescriptor valueDescriptor,
                               String propertyName, String enumResourceKeyPrefix,
                               SwingResourceProvider resourceProvider,
                               ControlManager controlManager,
                               Map<String, ControlPanel> dependencies,
                               Map<String, LayoutConstraints> constraints, boolean useBorder,
                               int columnCount, boolean vericalSpread,
                               List<Object> addedComponents) {
        super(nullAllowed, controlReadOnly, isVisible, labelWidth, valueDescriptor, propertyName,
                resourceProvider, controlManager, useBorder, columnCount, vericalSpread);

        // get value references, extract enum values and create components
        EnumSetProperty enumSetDescriptor = (EnumSetProperty) valueDescriptor;
        List<CFEnum> enumValues = enumSetDescriptor.getEnumValues();
        List<String> enumResourceKeys = UIUtilities.getInstance().
                getValueResourceKeys(enumResourceKeyPrefix, enumSetDescriptor);
        List<javax.swing.JComponent> buttons = createButtonGroup(enumValues, enumResourceKeys,
                                                         resourceProvider, dependencies, null);
        // All created check boxes are handed back to the caller through this list.
        addedComponents.addAll(buttons);

        // add components to the layout components
        configureButtonLayout(buttons, constraints);
    }

    /**
     * Creates a check box with an icon indicating enabled and disabled status
     * @param enumResourceKey resource key prefix for this child's attributes.
     * @param resourceProvider resource provider.
     * @return created check box with an icon indicating enabled and disabled status.
     */
    protected AbstractButton createChildButton(String enumResourceKey,
                                               SwingResourceProvider resourceProvider) {
        JCheckBox checkBox = createCheckBox(enumResourceKey, resourceProvider, true);
        return checkBox;
    }

    /**
     * Returns the current control value. This method is called by the apply command to save the
     * value of the control to the associated value descriptor.
     * @return the current control value.
     */
    public Object getControlValue() {

        // determine selected enum values
        Set<CFEnum> selectContents = new HashSet<CFEnum>();
        // The button map keys are passed to CFEnum.valueOf, so each key must be a name it resolves
        // against the descriptor's enum values.
        Map<String, AbstractButton> buttonMap = getButtonMap();
        List<CFEnum> enumValues = ((EnumSetProperty) getValueDescriptor()).getEnumValues();
        for (String resourceKey : buttonMap.keySet()) {
            if (buttonMap.get(resourceKey).isSelected()) {
                selectContents.add(CFEnum.valueOf(resourceKey, enumValues));
            }
        }
        // A new set is returned on every call. It is empty, never null, when no box is checked,
        // and it keeps no order.
        return selectContents;
    }

    /**
     * Updates the control with the current property value.
     * @param value new control value.
     */
    public void setControlValue(Object value) {

        // update buttons
        Set<CFEnum> selectedEnums = (Set<CFEnum>) value;
        Map<String, AbstractButton> buttonMap = getButtonMap();
        List<CFEnum> enumValues = ((EnumSetProperty) getValueDescriptor()).getEnumValues();
        for (String resourceKey : buttonMap.keySet()) {
            CFEnum pEnum = CFEnum.valueOf(resourceKey, enumValues);
            // Every button is updated. Buttons whose enum is not in the set are unchecked, and set
            // members with no button are ignored.
            buttonMap.get(resourceKey).setSelected(selectedEnums.contains(pEnum));
        }
    }
}
