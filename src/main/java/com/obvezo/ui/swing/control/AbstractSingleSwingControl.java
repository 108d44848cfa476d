package com.obvezo.ui.swing.control;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.Collections;
import java.util.List;

/**
 * Base of the controls that edit exactly one property. The property is the one the value
 * descriptor names; the per-property Control methods delegate to the single-value ones.
 */
public abstract class AbstractSingleSwingControl extends AbstractSwingControl {

    private ValueDescriptor valueDescriptor;

    /**
     * @param hasLabel       should a label be created for this control
     * @param addLabelSuffix if true then the label text ends with the control separator
     * @param labelAbove     is the label positioned above the control or to the left
     * @param labelWidth     width of the label
     * @param descriptor     the value descriptor of the edited property
     * @param resourceKey    the key used to locate values from the resource file
     * @param resources      the resource provider used to locate values from the resource file
     * @param controlManager the manager which will handle communication between this control and other related controls
     */
    public AbstractSingleSwingControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, resourceKey, resources, controlManager);
        this.valueDescriptor = descriptor;
    }

    public ValueDescriptor getValueDescriptor() {
        return valueDescriptor;
    }

    /**
     * The descriptor must be a PropertyDescriptor; its name is the property path of this control.
     */
    public String getPropertyName() {
        return ((PropertyDescriptor) valueDescriptor).getName();
    }

    public abstract Object getControlValue();

    public abstract void setControlValue(Object value);

    public List<String> getPropertyNames() {
        return Collections.singletonList(getPropertyName());
    }

    public Object getControlValue(String property) {
        return getControlValue();
    }

    public void setControlValue(String property, Object value) {
        setControlValue(value);
    }
}
