package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Property control using a single check box control.
 * 
 */
public class CheckBoxControl extends AbstractSingleSwingControl implements ItemListener {

    /**
     * Constructor.
     * @param valueDescriptor associated value descriptor.
     * @param resourceKey resource key of the check box.
     * @param resourceProvider resource provider.
     * @param controlManager control manager.
     * @param showLabel <code>true</code> if the check box shows its text.
     * @param addedComponents list of new components.
     */
    public CheckBoxControl(ValueDescriptor valueDescriptor, String resourceKey,
                           SwingResourceProvider resourceProvider, ControlManager controlManager,
                           boolean showLabel,
                           List<Object> addedComponents) {

        super(false, false, false, 0, valueDescriptor, resourceKey,
              resourceProvider, controlManager);

        // create check box
        JCheckBox checkBox = createCheckBox(resourceKey, resourceProvider, showLabel);
        // The check box is handed back to the caller through this list.
        addedComponents.add(checkBox);

        // create layout components
        JComponent[] components = new JComponent[1];
        components[0] = checkBox;
        // The check box is the only layout component, and getCheckBox casts it back.
        setLayoutComponents(components);
    }

    /**
     * Returns the check box used by this control.
     * @return the check box used by this control.
     */
    protected JCheckBox getCheckBox() {
        return (JCheckBox) getLayoutComponent();
    }

    /**
     * Returns the current control value. This method is called by the apply command to save the
     * value of the control to the associated value descriptor.
     * @return the current control value.
     */
    public Object getControlValue() {
        return getCheckBox().isSelected();
    }

    /**
     * Updates the control with the current property value.
     * @param value new control value.
     */
    public void setControlValue(Object value) {
        // The value must be a non-null Boolean. A null value fails on unboxing, and any other type
        // fails on the cast.
        getCheckBox().setSelected((Boolean) value);
    }

    /**
     * Adds this control as an item listener for the control component.
     */
    protected void addAsComponentListener() {
        getCheckBox().addItemListener(this);
    }

    /**
     * Removes this control as an item listener for the control component.
     */
    protected void removeAsComponentListener() {
        getCheckBox().removeItemListener(this);
    }

    /**
     * Listens to <code>ITEM_CHANGED</code> events.
     * @param itemEvent check box event.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        // Fires for both selecting and deselecting. A setSelected call from setControlValue that
        // changes the state also reaches here while this listener is attached.
        fireControlValueChangedEvent(getPropertyName());
    }
}
