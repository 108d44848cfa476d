package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.common.field.FieldFormatterHelper;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * A text box for a value of the field chosen in another chooser control. When the chooser's field
 * changes, the box takes a formatter for that field's type and keeps its text.
 */
public class FieldValueTextBoxControl extends AbstractTextControl implements ControlListener {

    /**
     * ID of the chooser control naming the field; null until set.
     */
    private String fieldChooser;

    /**
     * @param focusableComponents the dialog's focusable components; the text box is added
     */
    public FieldValueTextBoxControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
            ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
            ControlManager controlManager, List<Object> focusableComponents) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager, new CFFormattedTextField());
        setLayoutComponents(new JComponent[] { getTextComponent() });
        focusableComponents.add(getTextComponent());
    }

    protected JFormattedTextField getTextField() {
        return (JFormattedTextField) getTextComponent();
    }

    public void setColumns(int columns) {
        JTextField text = getTextField();
        text.setColumns(columns);
        text.setMinimumSize(text.getPreferredSize());
    }

    /**
     * Moves the listener from the old chooser to the new one while attached.
     */
    public void setFieldChooser(String fieldChooser) {
        if (isAttached() && this.fieldChooser != null) {
            detachFromChooser(this.fieldChooser);
        }
        this.fieldChooser = fieldChooser;
        if (isAttached() && this.fieldChooser != null) {
            attachToChooser(this.fieldChooser);
        }
    }

    public void attachToDependents() {
        super.attachToDependents();
        attachToChooser(this.fieldChooser);
    }

    public void detachFromDependents() {
        super.detachFromDependents();
        detachFromChooser(this.fieldChooser);
    }

    protected void attachToChooser(String chooserID) {
        Control chooser = getControlManager().getControl(chooserID);
        if (chooser != null) {
            chooser.addControlListener(this);
        }
    }

    protected void detachFromChooser(String chooserID) {
        Control chooser = getControlManager().getControl(chooserID);
        if (chooser != null) {
            chooser.removeControlListener(this);
        }
    }

    /**
     * The chooser's value names the field; of a list only the first entry counts. No value gives
     * no field, and the text stays unformatted.
     */
    public void controlValueChanged(ControlEvent evt) {
        Object selectedValue = getControlManager().getControlValue(this.fieldChooser);
        if (selectedValue instanceof List && ((List) selectedValue).size() > 0) {
            selectedValue = ((List) selectedValue).get(0);
        }
        Field field = (selectedValue == null) ? null : getControlManager().getDataModel().getField(selectedValue.toString());
        // setFormatterForField clears the value, so the typed text is put back afterwards
        String text = getTextField().getText();
        FieldFormatterHelper.getInstance().setFormatterForField(getTextField(), field, getUISession(), false);
        getTextField().setText(text);
    }

    public void controlSelectionChanged(ControlEvent evt) {
    }
}
