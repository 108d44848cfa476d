package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.HasSelection;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.DefaultFieldSelectionListModel;
import com.obvezo.ui.swing.common.field.MultiFieldSelectionPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A field chooser control that lets the user select several fields.
 */
public class MultiFieldChooserControl extends AbstractFieldChooserControl implements ListDataListener, ListSelectionListener, HasSelection {
    /**
     * Model used to hold the selected fields
     */
    private DefaultFieldSelectionListModel fieldSelectionModel = new DefaultFieldSelectionListModel();
    /**
     * Panel which contains the selector widget.
     */
    private MultiFieldSelectionPanel multiFieldSelectionPanel;


    /**
     * Constructs a multi-field chooser control.
     *
     * @param hasLabel        flag indicating whether a label is created for the UI element
     * @param addLabelSuffix  flag indicating whether the label text ends with the control separator
     * @param labelAbove      flag indicating whether the label is placed above the UI element
     * @param labelWidth      width of the label
     * @param valueDescriptor the value descriptor for the value being set/retrieved
     * @param resourceKey     the key used to locate the label and tooltip resources
     * @param resourceProvider   resource provider for accessing local resources
     * @param controlManager  the manager of controls
     * @param validTypes      list of measurement types allowed in the list
     * @param focusableComponents list to which the selection list and its buttons are appended
     *
     */
    public MultiFieldChooserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor valueDescriptor, String resourceKey, SwingResourceProvider resourceProvider, ControlManager controlManager, List<MeasurementType> validTypes, List<Object> focusableComponents) {
        // The selection panel shares fieldSelectionModel, so getControlValue and the data
        // listeners see exactly what the panel edits.
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, valueDescriptor, resourceKey, resourceProvider, controlManager);
        multiFieldSelectionPanel = new MultiFieldSelectionPanel(fieldSelectionModel, resourceProvider.getSystemResourceProvider(), validTypes, focusableComponents);
        // The selection panel is the only component laid out for this control.
        setLayoutComponents(new JComponent[]{multiFieldSelectionPanel});
    }

    /**
     * Returns the fields currently selected in the control.
     */
    public Object getControlValue() {
        // Returns whatever list the shared model currently holds.
        return fieldSelectionModel.getSelectedFields();
    }

    /**
     * Assigns the list of field names specified as the selected fields.
     *
     * @param value new value to be assigned
     */
    public void setControlValue(Object value) {
        //ArrayList conversion used to ensure only strings in list passed in value
        List newValue = new ArrayList(((List) value).size());

        // Each element is cast to String, so a non-String element throws ClassCastException, while
        // null elements are kept. A null value throws NullPointerException. The model receives a
        // new list rather than the caller's.
        Iterator itr = ((List) value).iterator();
        while (itr.hasNext()) {
            String currValue = (String) itr.next();
            newValue.add(currValue);
        }

        fieldSelectionModel.setSelectedFields(newValue);
    }

    public void setRows(int rows) {
        // The visible row count sets the list's preferred height.
        multiFieldSelectionPanel.getList().setVisibleRowCount(rows);
    }

    public void setColumns(int columns) {
        // A prototype cell value fixes every cell's width to that of a string built for the given
        // number of columns, instead of measuring each cell.
        multiFieldSelectionPanel.getList().setPrototypeCellValue(UIUtilities.getInstance().createString(columns));
    }

    /**
     * @see AbstractFieldChooserControl#setDataModelProvider(com.obvezo.framework.common.data.DataModelProvider)
     */
    @Override
    public void setDataModelProvider(DataModelProvider dataModelProvider) {
        multiFieldSelectionPanel.setDataModelProvider(dataModelProvider);
    }

    /**
     * @see AbstractFieldChooserControl#getDataModelProvider()
     */
    @Override
    public DataModelProvider getDataModelProvider() {
        return multiFieldSelectionPanel.getDataModelProvider();
    }

    /**
     * @see AbstractFieldChooserControl#setFieldFilter(com.obvezo.framework.common.data.FieldFilter)
     */
    @Override
    public void setFieldFilter(FieldFilter fieldFilter) {
        multiFieldSelectionPanel.setFieldFilter(fieldFilter);
    }

    /**
     * @see AbstractFieldChooserControl#getFieldFilter()
     */
    @Override
    public FieldFilter getFieldFilter() {
        return multiFieldSelectionPanel.getFieldFilter();
    }

    /**
     * Add listeners on subcomponents.
     */
    @Override
    protected void addAsComponentListener() {
        // Model data events report value changes and list selection events report selection
        // changes. removeAsComponentListener must detach the same two listeners.
        fieldSelectionModel.addListDataListener(this);
        multiFieldSelectionPanel.getList().addListSelectionListener(this);
    }

    /**
     * Remove listeners from subcomponents.
     */
    @Override
    protected void removeAsComponentListener() {
        fieldSelectionModel.removeListDataListener(this);
        multiFieldSelectionPanel.getList().removeListSelectionListener(this);
    }

    /**
     * @see com.obvezo.ui.common.control.HasSelection#isSelectionEmpty()
     */
    public boolean isSelectionEmpty() {
        return multiFieldSelectionPanel.getList().isSelectionEmpty();
    }

    /**
     * @see com.obvezo.ui.common.control.HasSelection#getSelectionCount()
     */
    public int getSelectionCount() {
        // This is 0 when nothing is selected.
        return multiFieldSelectionPanel.getList().getSelectedIndices().length;
    }

    /**
     * @see com.obvezo.ui.common.control.HasSelection#getSelectedIndex()
     */
    public int getSelectedIndex() {
        // This is -1 when nothing is selected.
        return multiFieldSelectionPanel.getList().getSelectedIndex();
    }

    /**
     * @see com.obvezo.ui.common.control.HasSelection#getSelectedObject()
     */
    public Object getSelectedObject() {
        // This is null when nothing is selected.
        return multiFieldSelectionPanel.getList().getSelectedValue();
    }

    //
    //  Event listeners required by data model

    public void intervalAdded(ListDataEvent e) {
        // Every add, remove or change in the selected-fields model is reported as a change of this
        // control's value.
        this.fireControlValueChangedEvent(getPropertyName());
    }

    public void intervalRemoved(ListDataEvent e) {
        this.fireControlValueChangedEvent(getPropertyName());
    }

    public void contentsChanged(ListDataEvent e) {
        this.fireControlValueChangedEvent(getPropertyName());
    }

    /**
     * Adjusting events are not filtered out, so a drag selection fires once for each intermediate
     * event.
     */
    public void valueChanged(ListSelectionEvent e) {
        this.fireControlSelectionChangedEvent(getPropertyName());
    }
}
