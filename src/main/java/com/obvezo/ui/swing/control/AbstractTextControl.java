package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

/**
 * The basis of all single line text controls.
 */
public abstract class AbstractTextControl extends AbstractSingleSwingControl implements FocusListener {

    private JTextComponent textComponent;

    /**
     * Create a new text control superclass.
     *
     * @param hasLabel        should a label be created for this control
     * @param addLabelSuffix  if true then the label text ends with the control separator
     * @param labelAbove      is the label positioned above the control or to the left
     * @param labelWidth      width of the label
     * @param descriptor      the value descriptor describing the value of the control
     * @param resourceKey     the key used to locate values from the resource file
     * @param resources       the resource provider used to locate values from the resource file
     * @param controlManager  the manager which will handle communication between this control and other related controls
     * @param textComponent The text component used by the particular implementation of this class
     */
    public AbstractTextControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager, JTextComponent textComponent) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);

        // Assigned before the configuration calls below, which use this component or this control.
        this.textComponent = textComponent;

        // Add functionality so text on focus gained is automatically selected
        UIUtilities.getInstance().configureAutoSelectOnFocus(textComponent);

        // Add functionality for text component to disallow the entry of invalid characters
        UIUtilities.getInstance().configureCodepageValidation(this, getValueDescriptor());

    }

    /**
     * Returns the text of the text component as the value of this control.
     *
     * @return a string representing the text value of this control.
     */
    public Object getControlValue() {
        // The raw text is returned, not converted using the value descriptor.
        return getTextComponent().getText();
    }

    /**
     * Sets the text component's text to the value, which must be a String.
     *
     * @param value the value to display in the text component.
     */
    public void setControlValue(Object value) {
        // value must be a String or null, otherwise a ClassCastException is thrown.
        getTextComponent().setText((String) value);
        // A value set from outside is reported at once, as the other controls do; edits are
        // reported when the focus leaves.
        fireControlValueChangedEvent(getPropertyName());
    }

    /**
     * Get the text component for this control class.
     *
     * @return the text component representing the control
     */
    public JTextComponent getTextComponent() {
        return textComponent;
    }

    /**
     * This method will add listeners to components in the AbstractSwingControls so that changes can be
     * propagated through to registered listeners in the control manager.
     */
    @Override
    protected void addAsComponentListener() {
        // Value changes are reported on focus loss, not on each keystroke.
        getTextComponent().addFocusListener(this);
    }

    /**
     * This method will remove listeners contained in the AbstractSwingControls so that changes are not
     * propagated.
     */
    @Override
    protected void removeAsComponentListener() {
        getTextComponent().removeFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // Fired on every focus loss, even when the text is unchanged.
        fireControlValueChangedEvent(getPropertyName());
    }

}
