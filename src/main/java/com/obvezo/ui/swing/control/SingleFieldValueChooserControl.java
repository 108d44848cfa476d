/*
 * A combo box control whose list holds the valid values, or their labels, of whichever data field
 * is currently chosen in another control, named by the fieldChooser ID. When that chooser reports
 * a value or selection change, the control looks the field up in the control manager's data model,
 * rebuilds the shared combo model through refreshValidValues, and installs a matching formatter on
 * its text editor. The editor reads currentField to turn labels back into values before formatting
 * them. The renderer and actionPerformed colour a value red when it is not in the model. Listener
 * wiring runs through attachToChooser and detachFromChooser, which only work once the chooser is
 * registered with the control manager.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.HasSelection;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.FieldFormatterHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.text.InternationalFormatter;
import javax.swing.text.JTextComponent;

/**
 * Dynamic combo box control that is based on a model that is populated with the
 * values of one field (the chooser) depending on which field name is chosen in
 * another chooser.
 */
public class SingleFieldValueChooserControl
        extends AbstractSingleSwingControl
        implements ActionListener, ControlListener {

    /**
     * ID of the control, resolved through the control manager, whose value names the field that
     * supplies the valid values; null means no chooser is attached.
     */
    private String fieldChooser;
    /**
     * Shared by the combo box, the cell renderer and every setForeground membership test, and
     * emptied and refilled on each refreshValidValues call.
     */
    private DefaultComboBoxModel model;
    /**
     * When true, the model holds labels from getValueLabel instead of raw values, and
     * ComboBoxTextEditor.setItem maps a label back to its value.
     */
    private boolean showLabels;
    /**
     * Passed to setFormatterForField each time the chooser changes.
     */
    private boolean validate;
    /**
     * Field last passed to refreshValidValues; stays null until the chooser first reports, and
     * while it is null setItem clears the editor whatever it is given.
     */
    private Field currentField = null;
    /**
     * One object serves as the combo box editor and as the component returned by getTextComponent
     * and getTextField; it is created here so the constructor can configure it before the combo
     * box exists.
     */
    private ComboBoxTextEditor textComponent = new ComboBoxTextEditor();

    // =========================================================================
    /**
     * @param showLabels - if set, combo box model will contain value labels
     */
    public SingleFieldValueChooserControl(
            boolean hasLabel,
            boolean addLabelSuffix,
            boolean labelAbove,
            int labelWidth,
            boolean editable,
            boolean showLabels,
            boolean validate,
            ValueDescriptor valueDescriptor,
            String resourceKey,
            SwingResourceProvider resourceProvider,
            ControlManager controlManager,
            List<Object> additionalElements
    ) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, valueDescriptor, resourceKey, resourceProvider, controlManager);

        UIUtilities.getInstance().configureAutoSelectOnFocus(this.textComponent);

        this.showLabels = showLabels;
        this.validate = validate;
        this.model = new DefaultComboBoxModel();

        // The combo box wraps this.model, so the rebuilds in refreshValidValues change its list
        // directly.
        JComboBox combo = new JComboBox(this.model);
        combo.setEditable(editable);
        combo.setRenderer(new FieldValueCellRenderer());
        // With the custom editor installed, typed text lives in textComponent, which
        // getControlValue reads when the box is editable.
        combo.setEditor(this.textComponent);

        // If the field is numeric that has a different format make sure we use that
        FieldFormatterHelper.getInstance().setFormatterForProperty(this.getTextField(), valueDescriptor, getUISession());

        // The combo box is the only layout component, and getComboBox relies on that when it casts
        // getLayoutComponent back to JComboBox.
        super.setLayoutComponents( new JComponent[]{ combo } );
        // The caller's list receives the combo box, so it must be mutable.
        additionalElements.add(combo);
    }

    protected JComboBox getComboBox() {
        return (JComboBox) getLayoutComponent();
    }

    public Object getControlValue() {
        // In editable mode this returns the editor's text, which is an empty string rather than
        // null when there is no text; otherwise it returns the model's selected item, which may be
        // null.
        return getComboBox().isEditable() ? this.textComponent.getItem() : getComboBox().getModel().getSelectedItem();
    }

    public void setControlValue(Object controlValue) {
        if (getComboBox().isEditable()) {
            // Editable mode routes through setItem, so labels are converted and the current
            // formatter is applied.
            this.textComponent.setItem(controlValue);
        } else {
            getComboBox().getModel().setSelectedItem(controlValue);
        }
    }

    protected void addAsComponentListener() {
        // Make sure we don't add multiple listeners
        if (!Arrays.asList(getComboBox().getActionListeners()).contains(this)) {
            getComboBox().addActionListener(this);
        }
    }

    protected void removeAsComponentListener() {
        getComboBox().removeActionListener(this);
    }

    public void actionPerformed(ActionEvent ae) {
        // Recolours the box by whether the new selection is in the model, then notifies control
        // listeners under this control's property name.
        setForeground(getComboBox(), getComboBox().getSelectedItem(), model);
        fireControlValueChangedEvent(getPropertyName());
    }

    public void setColumns( int columns ) {
        // The prototype string built from the column count fixes the preferred width instead of
        // measuring the model's entries.
        getComboBox().setPrototypeDisplayValue( UIUtilities.getInstance().createString( columns ) );
    }

    /**
     * Membership is tested with getIndexOf. For example, with model ["A","B"] the value "A" gives
     * index 0 and the look-and-feel colour, while "C" gives -1 and red.
     */
    protected void setForeground(Component component, Object value, DefaultComboBoxModel model) {
        // set foreground to red if the value is not a valid value
        component.setForeground( model.getIndexOf( value ) >= 0 ?
                                 UIManager.getColor( "ComboBox.foreground" ) :
                                 Color.red );
    }

    /**
     * The old chooser is detached before the ID is replaced, so no listener stays on the previous
     * control. Attaching happens here only when already attached; otherwise attachToDependents
     * does it later. The final call is guarded against registering twice.
     */
    public void setFieldChooser(String fieldChooser) {
        if (isAttached() && this.fieldChooser != null) {
            detachFromChooser(this.fieldChooser);
        }
        this.fieldChooser = fieldChooser;
        if (isAttached() && this.fieldChooser != null) {
            attachToChooser(this.fieldChooser);
        }
        addAsComponentListener();
    }

    public String getFieldChooser() {
        return this.fieldChooser;
    }

    public void attachToDependents() {
        super.attachToDependents();
        // Hooks onto the chooser after the superclass has attached its own dependents.
        attachToChooser(this.fieldChooser);
    }

    public void detachFromDependents() {
        super.detachFromDependents();
        detachFromChooser(this.fieldChooser);
    }

    /**
     * If no control is registered under chooserID, nothing is attached and no later retry is made.
     */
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
     * Saves the current selection before clearing, refills from the field's valid values, then
     * restores that selection even when it is no longer listed and colours it. For example, with
     * values 1 and 2, no labels and "3" selected, the model becomes "1","2" and "3" stays selected
     * but is shown red.
     */
    protected void refreshValidValues(Field field) {
        currentField = field;
        Object value = getComboBox().getSelectedItem();
        this.model.removeAllElements();
        // A null field, or one without a valid-value descriptor, leaves the model empty, so every
        // value is then shown red.
        if (field != null && field.hasValidValueDescriptor()) {
            for (Object v: field.getValidValueDescriptor().getValues()) {
                if (this.showLabels) {
                    this.model.addElement(field.getValueLabel(v));
                } else {
                    // Values are stored as strings so they compare directly with the text the
                    // editor holds.
                    this.model.addElement(v.toString());
                }
            }
        }
        this.model.setSelectedItem(value);
        setForeground(getComboBox(), value, model);
    }

    /**
     * Reads the chooser's value through the control manager by ID instead of from the event. A
     * non-empty list contributes its first element, and the field is then looked up by the value's
     * toString.
     */
    public void controlValueChanged( ControlEvent evt ) {
        Object selectedValue = getControlManager().getControlValue(this.fieldChooser);
        Field field = null;

        if(selectedValue instanceof List){
            List selection = (List)selectedValue;
            if (selection.size() > 0) {
                selectedValue = selection.get(0);
            }
        }
        field = selectedValue == null ? null : getControlManager().getDataModel().getField(selectedValue.toString());
        refreshValidValues(field);
        // The formatter is replaced only after the model has been refreshed for the same field,
        // which may be null.
        FieldFormatterHelper.getInstance()
                            .setFormatterForField(getTextField(),
                                                  field,
                                                  getUISession(),
                                                  this.validate);
    }

    /**
     * Selection changes take the value from HasSelection.getSelectedObject. A chooser that is not
     * a HasSelection, or that has no selection, yields a null field and therefore an empty model.
     */
    public void controlSelectionChanged(ControlEvent evt) {
        Control chooser = getControlManager().getControl(this.fieldChooser);
        Object selectedValue = null;

        if(chooser instanceof HasSelection){
            selectedValue = ((HasSelection)chooser).getSelectedObject();
        }
        refreshValidValues(selectedValue == null ? null : getControlManager().getDataModel().getField(selectedValue.toString()));
        FieldFormatterHelper.getInstance()
                            .setFormatterForField(getTextField(),
                                                  selectedValue == null ? null : getControlManager().getDataModel().getField(selectedValue.toString()),
                                                  getUISession(),
                                                  this.validate);
    }

    /**
     * Returns the same editor object as getTextComponent, viewed as a formatted field.
     */
    protected JFormattedTextField getTextField() {
        return (JFormattedTextField)getTextComponent();
    }

    public JTextComponent getTextComponent() {
        return this.textComponent;
    }

    private class ComboBoxTextEditor extends CFFormattedTextField implements ComboBoxEditor {

        /**
         * The editor is its own component, so the combo box shows this text field directly.
         */
        public Component getEditorComponent() {
            return ComboBoxTextEditor.this;
        }

        /**
         * For example, with showLabels set and values 1 and 2 labelled "Low" and "High",
         * setItem("High") finds value 2. It then either sets the text "2" or, when a formatter
         * exists, sets the value parsed through parseObject.
         */
        public void setItem(Object anObject) {
            if (SingleFieldValueChooserControl.this.currentField == null) {
                anObject = null;
            }

            // Convert label back to value before translating to String
            if ((SingleFieldValueChooserControl.this.showLabels) && (anObject != null) && (SingleFieldValueChooserControl.this.currentField.getValidValueDescriptor() != null)) {
                for (Object v: SingleFieldValueChooserControl.this.currentField.getValidValueDescriptor().getValues()) {
                    // Labels match by exact string comparison and the first match wins; text that
                    // matches no label passes through unchanged.
                    if (anObject.toString().compareTo(SingleFieldValueChooserControl.this.currentField.getValueLabel(v)) == 0) {
                        anObject = v;
                        break;
                    }
                }
            }

            if (anObject != null) {
                // Without a formatter the raw string is shown; with one, the value goes through
                // the formatter so its display rules apply.
                if ((SingleFieldValueChooserControl.this.getTextField().getFormatter() == null)) {
                    setText(anObject.toString());
                } else {
                    setValue(parseObject(anObject));
                }
            } else {
                if ((SingleFieldValueChooserControl.this.getTextField().getFormatter() == null)) {
                    setText("");
                } else {
                    setValue(null);
                }
            }
        }

        public Object getItem() {
            // Never returns null; missing text becomes an empty string.
            return (getText() == null) ? "" : getText();
        }

        /**
         * Only an InternationalFormatter converts the item, through stringToValue on its string
         * form. If parsing fails, the field's current value is kept, so unparsable input leaves
         * the value unchanged. Other formatters receive the object as it is.
         */
        protected Object parseObject(Object anObject) {
            if ((anObject != null) && (SingleFieldValueChooserControl.this.getTextField().getFormatter() instanceof InternationalFormatter)) {
                try {
                    anObject = SingleFieldValueChooserControl.this.getTextField().getFormatter().stringToValue(anObject.toString());
                } catch (ParseException ef) {
                    anObject = getValue();
                }
            }
            return anObject;
        }

    }

    /**
     * Colours each list entry with the same model membership test, so listed entries get the
     * normal colour and only an off-list value in the closed box shows red.
     */
    private final class FieldValueCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus)
        {
            // The superclass sets the text, font and selection colours first; the foreground set
            // afterwards overrides the selected-foreground colour as well.
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            SingleFieldValueChooserControl.this.setForeground(this, value, SingleFieldValueChooserControl.this.model);
            return this;
        }

    }

}
