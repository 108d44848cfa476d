/*
 * Presents the target side of a field chooser: a list of chosen field names, optionally under a
 * label, whose contents are this control's value. The constructor builds a TargetFieldList with
 * its model and wraps it in a scroll pane sized by whether exactly one field is allowed. It then
 * lays out the label and the pane. The source list is reached through the ArrowButton given to
 * setArrowButton, so that call must come before getSourceList, setSourceList or setControlValue.
 * Setting a value moves names between the source and target lists unless the source copies fields.
 * Model and selection changes are passed on as control value and selection events.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.ArrowButtonAlignment;
import com.obvezo.core.extension.specification.ArrowButtonOrientation;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.HasSelection;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.common.field.FieldListProvider;
import com.obvezo.ui.swing.common.field.MutableFieldListModel;
import com.obvezo.ui.swing.common.field.TargetFieldList;
import com.obvezo.ui.swing.common.field.TargetFieldListModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Swing implementation of the Target Fields chooser control
 */
public class TargetFieldChooserControl extends AbstractFieldChooserControl implements
        FieldListProvider, ListDataListener, ListSelectionListener, HasSelection {

    /**
     * Its model stores the names that are read and written as the control value.
     */
    private FieldList fieldList = null;

    /**
     * Set only through setArrowButton; it holds the source list for this control.
     */
    private ArrowButton arrowButton;

    private ArrowButtonAlignment arrowButtonAlignment;

    private ArrowButtonOrientation arrowButtonOrientation;

    /**
     * Taken from the value descriptor; it decides whether the value is a list of names or a single
     * name.
     */
    private boolean isCollection;


    /**
     * Creates a control that allows choosing fields from a DataModelProvider
     * either singly or as a collection.
     */
    public TargetFieldChooserControl(boolean showLabel, boolean addLabelSuffix,
        ArrowButtonAlignment alignment, ArrowButtonOrientation orientation, boolean copy, int maxFields,
        List<MeasurementType> supportedMeasurements, ValueDescriptor valueDescriptor,
        String resourceKey, SwingResourceProvider resourceProvider,
        ControlManager controlManager) {

        super(false, true, true, 0, valueDescriptor, resourceKey, resourceProvider, controlManager);

        isCollection = valueDescriptor.isCollection();
        arrowButtonAlignment    = alignment;
        arrowButtonOrientation  = orientation;

        fieldList = new TargetFieldList(
                        resourceProvider.getSystemResourceProvider(),
                        maxFields,
                        supportedMeasurements);

        TargetFieldListModel	model = new TargetFieldListModel();
        model.setMaxFields(maxFields);

        fieldList.setModel(model);

        fieldList.setCopyFields(copy);

        JComponent scrollPane;
        // Any limit other than exactly one, including -1, gets a vertically scrolling list; a
        // limit of one gets a fixed-size box.
        if(maxFields!=1) {
            scrollPane = new ControlScrollPane(fieldList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane.setMinimumSize(fieldList.getMinimumSize());
        }
        else {
            scrollPane = new ControlScrollPane(fieldList, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

            // The fixed size is the list's minimum size widened by the border's left and right
            // insets. For example, a 120-pixel list with 1-pixel insets gives 122. The height is
            // not enlarged.
            Insets insets = scrollPane.getBorder().getBorderInsets(scrollPane);
            Dimension d = fieldList.getMinimumSize();
            d.width = d.width + insets.left + insets.right;
            scrollPane.setMinimumSize(d);
            scrollPane.setPreferredSize(d);
            scrollPane.setMaximumSize(d);
        }

        if(showLabel) {
            JLabel label = UIUtilities.getInstance().createLabel(resourceKey, resourceProvider, addLabelSuffix);
            DefaultControlPanel panel = new DefaultControlPanel("");

            // The label is linked to the list itself rather than to the scroll pane.
            label.setLabelFor(getFieldList());

            Map<String, LayoutConstraints> layoutConstraints = new HashMap<String, LayoutConstraints>();
            LayoutConstraints constraints = new LayoutConstraints();
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weighty = 0;

            LayoutConstraints constraints2 = new LayoutConstraints();
            constraints2.anchor = GridBagConstraints.NORTHWEST;
            constraints2.fill = GridBagConstraints.BOTH;
            constraints2.weighty = 1.0;

            // These names are the keys layoutComponents uses to find each component's constraints:
            // the label keeps its height and fills horizontally, while the list also takes the
            // spare vertical space.
            label.setName("label");
            scrollPane.setName("list");
            layoutConstraints.put(label.getName(), constraints);
            layoutConstraints.put(scrollPane.getName(), constraints2);

            int labelWidth;
            // A limit of 0 or 1 gives labelWidth 2; -1 and any limit above 1 give 1.
            if(getFieldList().getMaxLimitOfList() <= 1 && getFieldList().getMaxLimitOfList() !=-1) {
                labelWidth = 2;
            }
            else {
                labelWidth = 1;
            }

            UIUtilities.getInstance().layoutComponents(panel, new JComponent[] {label, scrollPane}, layoutConstraints, 2, true, 0, 0, 1.0, 0.0, labelWidth, GridBagConstraints.NORTHWEST, panel.getInsets());

            setLayoutComponents(new JComponent[] {panel});
        }
        else {
            setLayoutComponents(new JComponent[] {scrollPane});
        }
    }

    public FieldList getFieldList() {
        return fieldList;
    }

    /** @see com.obvezo.ui.common.control.Control#getControlValue() getControlValue */
    public Object getControlValue() {
        // return the list of field names for a collection, otherwise the first field name (null if none)
        Object value = null;
        // A collection gets a new ArrayList copy, so a caller's changes never reach the model. For
        // example, names [A, B] give a fresh [A, B] for a collection and A otherwise.
        List fieldNames = getFieldListModel().getFieldNames();

        if(isCollection) {
            value = new ArrayList<String>(fieldNames);
        }
        else if(!fieldNames.isEmpty()) {
            value = fieldNames.get(0);
        }

        return value;
    }

    /** @see com.obvezo.ui.common.control.Control#setControlValue(java.lang.Object) setControlValue(Object) */
    public void setControlValue(Object value) {
        // Copy value into source list and remove it from that list if required
        if (getSourceList()!=null) {
            // Worked case with copying off: source [A, B], target [C], new value [A]. C is not in
            // the source, so it is added back, giving [A, B, C]. A is then removed, giving [B, C],
            // and finally the target becomes [A]. With copying on, the source list is not touched.
            List elements = new Vector();

            List<String> oldFieldNames = getFieldListModel().getFieldNames();
            for (String fieldName : oldFieldNames) {
                // add the current target field names that are missing from the source list

                // getSourceList().isCopyFields - means that fields not be removed from source list at any cost!
                if (!getSourceList().getFieldListModel().contains(fieldName) && !getSourceList().isCopyFields()) {
                    elements.add(fieldName);
                }
            }

            if (!elements.isEmpty()) {
                getSourceList().getFieldListModel().addElements(elements);
            }

            if (!getSourceList().isCopyFields()) {
                elements.clear();
                // remove fields from the source list
                if (isCollection) {
                    // The value is cast according to isCollection, so a collection control needs a
                    // List<String> and a single one a String; any other type fails with
                    // ClassCastException.
                    for (String name : (List<String>)value) {
                        elements.add(name);
                    }
                }
                else {
                    elements.add((String)value);
                }

                if (!elements.isEmpty()) {
                    getSourceList().getFieldListModel().removeElements(elements);
                }
            }
        }

        // The target list is replaced on every call, also when there is no source list; a single
        // value is wrapped in a one-element list.
        if(isCollection) {
            getFieldListModel().setFieldNames((List<String>)value);
        }
        else {
            List<String> fieldNames = new ArrayList<String>();
            fieldNames.add((String)value);
            getFieldListModel().setFieldNames(fieldNames);
        }
    }

    /**
     * Read from the list on each call, so a model later set on fieldList is used from then on.
     */
    protected MutableFieldListModel getFieldListModel() {
        return fieldList.getFieldListModel();
    }

    /**
     * The data model provider and field filter live on the list model; this control only forwards
     * them.
     */
    public void setDataModelProvider(DataModelProvider dataModelProvider) {
        getFieldListModel().setDataModelProvider(dataModelProvider);
    }

    public DataModelProvider getDataModelProvider() {
        return getFieldListModel().getDataModelProvider();
    }

    public void setFieldFilter(FieldFilter fieldFilter) {
        getFieldListModel().setFieldFilter(fieldFilter);
    }

    public FieldFilter getFieldFilter() {
        return getFieldListModel().getFieldFilter();
    }

    /**
     * Fails with NullPointerException until setArrowButton has been called.
     */
    public FieldList getSourceList() {
        return arrowButton.getSourceList();
    }

    public void setSourceList(FieldList sourceList) {
        arrowButton.setSourceList(sourceList);
    }

    /**
     * Listen for changes to the list model.
     */
    protected void addAsComponentListener() {
        // Covers both the model and the list selection, so value and selection events reach
        // control listeners; removeAsComponentListener undoes both registrations.
        fieldList.getModel().addListDataListener(this);
        fieldList.addListSelectionListener(this);
    }
    /**
     * Stop listening for changes to the list model.
     */
    protected void removeAsComponentListener() {
        fieldList.getModel().removeListDataListener(this);
        fieldList.removeListSelectionListener(this);
    }

    public boolean isSelectionEmpty() {
        return fieldList.isSelectionEmpty();
    }

    public int getSelectionCount() {
        return fieldList.getSelectedIndices().length;
    }

    public int getSelectedIndex() {
        return fieldList.getSelectedIndex();
    }

    public Object getSelectedObject() {
        return fieldList.getSelectedValue();
    }

    /* ==============  ListDataListener implementation ============== */

    public void intervalAdded(ListDataEvent event) {
        // Every addition, removal or content change in the model is reported as a value change of
        // this control's property.
        fireControlValueChangedEvent(getPropertyName());
    }

    public void intervalRemoved(ListDataEvent event) {
        fireControlValueChangedEvent(getPropertyName());
    }

    public void contentsChanged(ListDataEvent event) {
        fireControlValueChangedEvent(getPropertyName());
    }

    public void valueChanged(ListSelectionEvent event) {
        // only fire the selection changed when the list can hold more than one field
        if (fieldList.getMaxLimitOfList() > 1 || fieldList.getMaxLimitOfList() == -1) {
            // A limit of -1 passes this test as well as limits above one, which matches the
            // labelWidth choice in the constructor.
            fireControlSelectionChangedEvent(getPropertyName());
        }
    }

    public ArrowButtonAlignment getArrowButtonAlignment() {
        return arrowButtonAlignment;
    }

    public ArrowButtonOrientation getArrowButtonOrientation() {
        return arrowButtonOrientation;
    }

    /**
     * Must be called before any source-list access, since getSourceList and setSourceList go
     * through this button.
     */
    public void setArrowButton(ArrowButton addArrow) {
        this.arrowButton = addArrow;
    }
}
