package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.DefaultFieldComboBoxModel;
import com.obvezo.ui.swing.common.field.FieldComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComponent;

/**
 * Swing implementation of a data field chooser list.
 *
 * This control should be used for all data field chooser list values defined
 * within the system.
 */
public class SingleFieldChooserControl extends AbstractFieldChooserControl implements ActionListener {
    /**
     * Constructor.
     *
     * @param hasLabel Boolean indicating whether a label is created for this
     * control
     * @param addLabelSuffix Boolean indicating whether the label text ends
     * with the control separator
     * @param labelAbove Boolean indicating whether the label is placed above
     * the control rather than to its left
     * @param labelWidth Width of the label
     * @param descriptor Value descriptor of the property edited by this control
     * @param resourceKey Resource key of the label and tooltip of this control
     * @param rp Resource provider for this control
     * @param cm Control manager for this control
     * @param components List of lower-level components, like Swing components
     *  here, that are included in this control and maintained by the
     * manager
     */
    public SingleFieldChooserControl(boolean hasLabel, boolean addLabelSuffix,
                                        boolean labelAbove, int labelWidth,
                                        ValueDescriptor descriptor, String resourceKey,
                                        SwingResourceProvider rp,
                                        ControlManager cm, List<Object> components) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, rp, cm);

        DefaultFieldComboBoxModel model = new DefaultFieldComboBoxModel();
        // The combo box gets the system resource provider, not rp itself.
        FieldComboBox comboBox = new FieldComboBox(model,
                                                    rp.getSystemResourceProvider());

        // Configure layout components.
        setLayoutComponents(new JComponent[]{comboBox});

        // The combo box is appended at the end of the components list, with no layout hint.
        components.add(comboBox);
    }

    /**
     * Casting of the layout component as a combo box.
     *
     * @return FieldComboBox
     */
    protected FieldComboBox getComboBox() {
        // The cast holds because the constructor sets the FieldComboBox as the only layout
        // component.
        return (FieldComboBox) getLayoutComponent();
    }

    /**
     * Returns the value for this control, the item currently selected
     * in the combo box model.
     *
     * @return Object containing a field
     */
    public Object getControlValue() {
        return getComboBox().getFieldComboBoxModel().getSelectedItem();
    }

    /**
     * Assigns a new value to this control.
     *
     * @param value The new value for this control
     */
    public void setControlValue(Object value) {
        getComboBox().getFieldComboBoxModel().setSelectedItem(value);
    }

    /**
     * Defines the width of the combo box, expressed in number of columns
     * (avg char width), through its prototype display value.
     *
     * @param i the number of columns (characters) of the prototype value
     */
    public void setColumns(int i) {
        FieldComboBox cb = getComboBox();
        // The width follows a prototype string of i characters rather than the widest item, so the
        // size does not change as the model's contents change.
        cb.setPrototypeDisplayValue(UIUtilities.getInstance().createString(i));
    }

    /**
     * Assigns a new data model provider to the child combo box model.
     *
     * @param provider System data model provider
     */
    @Override
    public void setDataModelProvider(DataModelProvider provider) {
        getComboBox().getFieldComboBoxModel().setDataModelProvider(provider);
    }

    /**
     * Returns the system data model provider.
     *
     * @return DataModelProvider System data model provider
     */
    @Override
    public DataModelProvider getDataModelProvider() {
        return getComboBox().getFieldComboBoxModel().getDataModelProvider();
    }

    /**
     * Assigns a new field filter to the child combo box model.
     *
     * @param filter Field filter to use to limit the contents of the model
     */
    @Override
    public void setFieldFilter(FieldFilter filter) {
        getComboBox().getFieldComboBoxModel().setFieldFilter(filter);
    }

    /**
     * Returns the field filter associated with this control.
     *
     * @return FieldFilter that can be used to limit the contents of this
     * control
     */
    @Override
    public FieldFilter getFieldFilter() {
        return getComboBox().getFieldComboBoxModel().getFieldFilter();
    }

    /**
     * This method should be overriden in child classes to indicate how they
     * want to be notified of changes to the atomic component associated
     * with the control.
     */
    @Override
    protected void addAsComponentListener() {
        // Pairs with removeAsComponentListener. Registering twice without removing would deliver
        // each action more than once.
        getComboBox().addActionListener(this);
    }

    /**
     * This method should be overriden in child classes to indicate that
     * they don't want to be notified of changes state of the atomic component
     * associated with the control anymore.
     *
     * This is done in preparation for a re-initalization of the control's
     * content.
     */
    @Override
    protected void removeAsComponentListener() {
        // Detaching before the control is re-initialised stops changes made while filling the
        // model from being reported as user edits.
        getComboBox().removeActionListener(this);
    }

    /**
     * Called by the combo box when the selection changes. This, in turns, will
     * generate a value change on this control.
     *
     * @param e Information about the event.
     */
    public void actionPerformed(ActionEvent e) {
        // Every action the combo box reports while this listener is attached becomes a
        // value-change event for the property.
        fireControlValueChangedEvent(getPropertyName());
    }
}
