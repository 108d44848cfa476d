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

/**
 * Property control using a set of enabled/disabled check boxes corresponding to
 * a <code>EnumSetProperty</code>.
 * 
 */
public class CheckBoxEnumControl extends AbstractButtonGroupControl {

    /**
     * Constructor.
     * @param hasLabel <code>true</code> if a label is created for this control.
     * @param addLabelSuffix <code>true</code> if the label text ends with the control separator.
     * @param labelAbove <code>true</code> if the label is placed above the control rather than to
     * its left.
     * @param labelWidth width set aside for label in panel layout.
     * @param valueDescriptor value descriptor for this control.
     * @param resourceKey resource key of the control's label and tooltip.
     * @param enumResourceKeyPrefix resource key prefix for enum display and description values.
     * @param resourceProvider resource provider.
     * @param controlManager control manager.
     * @param controlPanels control panels keyed by enum value, each enabled only while its check
     * box is selected.
     * @param constraints layout constraints for components.
     * @param useSubPanel <code>true</code> if the check boxes are laid out on a sub-panel of their
     * own.
     * @param rows number of rows the check boxes are laid out in.
     * @param layoutByRow <code>true</code> if the check boxes fill the rows one by one rather than
     * the columns.
     * @param addedComponents newly added components.
     */
    public CheckBoxEnumControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove,
                               int labelWidth, ValueDescriptor valueDescriptor,
                               String resourceKey, String enumResourceKeyPrefix,
                               SwingResourceProvider resourceProvider,
                               ControlManager controlManager,
                               Map<String, ControlPanel> controlPanels,
                               Map<String, LayoutConstraints> constraints, boolean useSubPanel,
                               int rows, boolean layoutByRow,
                               List<Object> addedComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, valueDescriptor, resourceKey,
                resourceProvider, controlManager, useSubPanel, rows, layoutByRow);

        // get value references, extract enum values and create components
        EnumSetProperty enumSetDescriptor = (EnumSetProperty) valueDescriptor;
        List<CFEnum> enumValues = enumSetDescriptor.getEnumValues();
        List<String> enumResourceKeys = UIUtilities.getInstance().
                getValueResourceKeys(enumResourceKeyPrefix, enumSetDescriptor);
        List<javax.swing.JComponent> buttons = createButtonGroup(enumValues, enumResourceKeys,
                                                         resourceProvider, controlPanels, null);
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
        return createCheckBox(enumResourceKey, resourceProvider, true);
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
        for (String valueName : buttonMap.keySet()) {
            if (buttonMap.get(valueName).isSelected()) {
                selectContents.add(CFEnum.valueOf(valueName, enumValues));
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
        for (String valueName : buttonMap.keySet()) {
            CFEnum pEnum = CFEnum.valueOf(valueName, enumValues);
            // Every button is updated. Buttons whose enum is not in the set are unchecked, and set
            // members with no button are ignored.
            buttonMap.get(valueName).setSelected(selectedEnums.contains(pEnum));
        }
    }
}
