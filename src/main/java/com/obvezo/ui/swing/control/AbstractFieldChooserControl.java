package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

/**
 * Allow a user to choose a single field from a specified DataModel.
 */
public abstract class AbstractFieldChooserControl extends AbstractSingleSwingControl {

    /**
     * Kept separately from the abstract get/setFieldFilter pair. It is null until
     * setRoleFieldFilter is called.
     */
    private FieldFilter roleFieldFilter;

    /**
     * Create a control to allow field selection.
     *
     * @param hasLabel       should a label be created for this control
     * @param addLabelSuffix if true then the label text ends with the control separator
     * @param labelAbove     is the label positioned above the control or to the left
     * @param labelWidth     width of the label
     * @param descriptor     the value descriptor describing the value of the control
     * @param resourceKey    the key used to locate values from the resource file
     * @param resources      the resource provider used to locate values from the resource file
     * @param controlManager the manager which will handle communication between this control and other related controls
     */
    public AbstractFieldChooserControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources, ControlManager controlManager) {
        // All arguments pass straight through. Subclasses supply the data model provider and field
        // filter storage.
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);
    }

    /**
     * Set the DataModelProvider
     *
     * @param provider DataModelProvider
     */
    abstract public void setDataModelProvider(DataModelProvider provider);

    /**
     * Get the DataModelProvider
     *
     * @return DataModelProvider
     */
    abstract public DataModelProvider getDataModelProvider();

    /**
     * Set the field filter
     *
     * @param fieldFilter field filter
     */
    abstract public void setFieldFilter(FieldFilter fieldFilter);

    /**
     * Get the field filter
     *
     * @return field filter
     */
    abstract public FieldFilter getFieldFilter();

    /**
     * Get the field filter to filter the fields display according to roles
     * @return RoleFieldFilter RoleFieldFilter
     */
    public FieldFilter getRoleFieldFilter() {
        // May return null if no role filter was ever set.
        return roleFieldFilter;
    }

    /**
     * Set the field filter to display the fields according to roles
     * @param roleFieldFilter RoleFieldFilter
     */
    public void setRoleFieldFilter(FieldFilter roleFieldFilter) {
        // Stored as given, without validation. Null clears the role filter.
        this.roleFieldFilter = roleFieldFilter;
    }

}
