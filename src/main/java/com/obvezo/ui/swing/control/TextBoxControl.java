package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.FieldFormatterHelper;

import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A control that presents a text component bound to a named property in a control manager.
 * <p>The control has an optional label followed by a single line, editable text box. Editable,
 * column and label visibility properties may be set.</p>
 */
public class TextBoxControl extends AbstractTextControl {

    /**
     * Shared by all instances. It is built once from the first unformatted box's margin with a
     * left inset of 2, and the same Insets object is then set on every unformatted box.
     */
    private static Insets margins = null;


    /**
     * <p>Creates a text box control bound to the named property in the given control manager.</p>
     *
     * @param hasLabel Indicates whether a label is created for the control.
     * @param addLabelSuffix Indicates whether the label text ends with the control separator.
     * @param labelAbove Indicates whether the label is placed above the text box rather than to its left.
     */
    public TextBoxControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor valueDescriptor, String resourceKey, SwingResourceProvider resourceProvider, ControlManager controlManager, List<Object> focusableComponents) {

        // The field passed here must be a JFormattedTextField, because getTextField casts to it.
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, valueDescriptor, resourceKey, resourceProvider, controlManager, new CFFormattedTextField());

        setLayoutComponents(new JComponent[] { getTextComponent() });

        // Allow blank values when the default value is blank
        ((CFFormattedTextField)getTextField()).setAllowBlankValues(isBlankDefaultValue());

        // Set the formatter for the property
        FieldFormatterHelper.getInstance().setFormatterForProperty(getTextField(), valueDescriptor, getUISession());

        // Use a shared margin with a left inset of 2 for unformatted properties
        if (!FieldFormatterHelper.getInstance().isFormattedProperty(valueDescriptor)) {
            if (TextBoxControl.margins==null) {
                margins = (Insets) getTextComponent().getMargin().clone();
                margins.left = 2;
            }
            getTextComponent().setMargin(margins);
        }
        // The caller's list is modified, so it must be mutable.
        focusableComponents.add(getTextComponent());

        if (!hasLabel && resourceKey!=null && resourceKey.length()>0) {
            JLabel lbl = UIUtilities.getInstance().createLabel(resourceKey, resourceProvider, false);
            lbl.setLabelFor(getTextComponent());
        }

    }


    /**
     * <p>Sets the width of the text field, in number of columns.</p>
     *
     * @param toColumns Width in columns.
     */
    public void setColumns(int toColumns) {
        JTextField text = getTextField();
        text.setColumns(toColumns);
        // Tying the minimum size to the preferred size keeps layouts from shrinking the box below
        // the requested columns.
        text.setMinimumSize(text.getPreferredSize());
    }

    /**
     * @see com.obvezo.ui.common.control.Control#setControlValue(java.lang.Object)
     *
     * If the value cannot be set, a blank value clears the field when the default value is blank.
     */
    public void setControlValue(Object value) {
        // If the field rejects the value, a blank string clears it only when the default is blank.
        // Otherwise the field keeps its previous value.
        try {
            getTextField().setValue(value);
        }
        catch(Exception e) {
            if (value.toString().equals("") && isBlankDefaultValue()) {
                getTextField().setValue(null);
            }
        }
        // reported at once, see AbstractTextControl.setControlValue
        fireControlValueChangedEvent(getPropertyName());
    }

    /**
     * @see com.obvezo.ui.common.control.Control#getControlValue()
     */
    public Object getControlValue() {
        // A failed commit is ignored, so the last accepted value is returned rather than the text
        // being typed.
        try {
            // Commit the current text in the field
            getTextField().commitEdit();
        }
        catch(Exception e) {
        }

        return getTextField().getValue();
    }

    /**
     * A null default, or one whose string form is empty, counts as blank.
     */
    private boolean isBlankDefaultValue()
    {
        // return false as default
        boolean isBlankValue = false;
        Object defaultValue = getValueDescriptor().getDefaultValue();

        if( (defaultValue == null) || (defaultValue.toString().length() == 0) ) {
            isBlankValue = true;
        }
        return isBlankValue;
    }

    protected JFormattedTextField getTextField() {
        return (JFormattedTextField)getTextComponent();
    }
}
