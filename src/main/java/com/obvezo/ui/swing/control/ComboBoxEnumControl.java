package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.EnumListRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Chooses one value of an enumeration property from a drop-down list. Items are the CFEnum values,
 * shown with their resource texts.
 */
public class ComboBoxEnumControl extends AbstractSingleSwingControl implements ActionListener {

    private JComboBox combo;

    /**
     * @param enumResourceKey prefix of the value keys for values without their own resource key
     * @param focusableComponents the dialog's focusable components; the combo is added
     */
    public ComboBoxEnumControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, String enumResourceKey, SwingResourceProvider resources,
            ControlManager controlManager, List<Object> focusableComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);
        EnumerationValueDescriptor enumDescriptor = (EnumerationValueDescriptor) descriptor;
        combo = new JComboBox(enumDescriptor.getEnumValues().toArray());
        combo.setRenderer(new EnumListRenderer(combo, enumDescriptor, resources, enumResourceKey));
        setLayoutComponents(new JComponent[] { combo });
        focusableComponents.add(combo);
    }

    /**
     * Sizes the combo to show about the given number of characters.
     */
    public void setColumns(int columns) {
        combo.setPrototypeDisplayValue(UIUtilities.getInstance().createString(columns));
        combo.setMinimumSize(combo.getPreferredSize());
    }

    public Object getControlValue() {
        return combo.getSelectedItem();
    }

    /**
     * The value may be given as the CFEnum or as its text (the preset custom mode is set by its text).
     */
    public void setControlValue(Object value) {
        if (value instanceof String) {
            value = CFEnum.valueOf((String) value, ((EnumerationValueDescriptor) getValueDescriptor()).getEnumValues());
        }
        combo.setSelectedItem(value);
    }

    protected void addAsComponentListener() {
        combo.addActionListener(this);
    }

    protected void removeAsComponentListener() {
        combo.removeActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        fireControlValueChangedEvent(getPropertyName());
    }
}
