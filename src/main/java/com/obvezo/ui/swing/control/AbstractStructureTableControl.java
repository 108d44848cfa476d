package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.HasSelection;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.swing.common.structure.DefaultStructureTableModel;
import com.obvezo.ui.swing.common.structure.StructureTableModel;
import com.obvezo.ui.swing.common.table.TableControlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The abstract table control responds to model events and passes them to listeners.
 * All controls which extend this class do not need to make changes to respect listeners
 * and respect data model changes.
 */
public abstract class AbstractStructureTableControl extends AbstractStructureControl implements HasSelection,
        TableModelListener, ListSelectionListener, ActionListener {

    /**
     * Both fields stay null until initialiseDefaultComponents runs. The getters and listener
     * methods below depend on them.
     */
    private StructureTableModel tableModel;
    private TableControlPanel tablePanel;

    /**
     * Create the super class for all table controls.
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
    public AbstractStructureTableControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth,
                                         ValueDescriptor descriptor, String resourceKey, SwingResourceProvider resources,
                                         ControlManager controlManager) {
        super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resources, controlManager);
    }

    /**
     * Override this method if you do not require the default table and table model and want to use your own
     * for the purposes of rendering. These newly created objects can be added to the layout by calling
     * this super method.
     *
     * @param data               - the data to display as rows in the table
     * @param definition         - define the columns to be fetched for the data table
     * @param resources          - the resource provider used to load information for the resources
     * @param configuration      - where to fetch the column information from
     * @param showToolbar        - show the table toolbar
     * @param autoInsert         - true to follow the rows with an empty row for new entries
     * @param showNewButton      - true to show the New button
     * @param newButtonKey       - resource key of the New button's text, or null for its icon alone
     * @param showDeleteButton   - true to show the Delete button
     * @param allowRowReorder    - true to show the buttons that move rows
     * @param focusableComponents the table and the buttons shown are appended to it
     */
    protected JPanel initialiseDefaultComponents(List<?> data, StructureDefinition definition,
                                                 SwingResourceProvider resources, TableConfiguration configuration,
                                                 boolean showToolbar, boolean autoInsert, boolean showNewButton,
                                                 String newButtonKey, boolean showDeleteButton, boolean allowRowReorder,
                                                 List<Object> focusableComponents) {
        //creates the table panel and its model
        tablePanel = new TableControlPanel("");
        // A new model replaces any previous one. Listeners added to an earlier model are not moved
        // to it.
        tableModel = new DefaultStructureTableModel(data, autoInsert, "", definition, resources);
        // This control is passed as the panel's action listener, which is how New button clicks
        // reach actionPerformed.
        tablePanel.initialisePanel(tableModel, resources, configuration, showToolbar, showNewButton, newButtonKey, this, showDeleteButton, allowRowReorder, focusableComponents);

        if (getLabel() != null) {
            // The label is tied to the table itself rather than to the returned panel, and its
            // text becomes the table's accessible name.
            getLabel().setLabelFor(tablePanel.getTable());
            // set the accessible name for the table control
            if (tablePanel.getTable().getAccessibleContext() != null) {
                tablePanel.getTable().getAccessibleContext().setAccessibleName(getLabel().getText());
            }
        }
        //this call is needed after the model is set
        tableModel.addTableModelListener(this);

        return tablePanel;
    }

    protected JTable getTable() {
        // Throws if called before initialiseDefaultComponents.
        return tablePanel.getTable();
    }

    protected TableControlPanel getTableControlPanel() {
        return tablePanel;
    }

    protected StructureTableModel getTableModel() {
        return tableModel;
    }

    /**
     * Set the key attribute - this will propagate the key attribute to the table model.
     *
     * @param keyAttribute - the key attribute used to match data between multiple tables
     */
    @Override
    public void setKeyAttribute(String keyAttribute) {
        super.setKeyAttribute(keyAttribute);
        // Requires the table model to exist, so call this only after initialiseDefaultComponents.
        getTableModel().setKeyAttribute(keyAttribute);
    }

    /**
     * If an event listener is added listen for selection events.
     */
    protected void addAsComponentListener() {
        // Selection events are only listened to while at least one control listener is registered.
        getTable().getSelectionModel().addListSelectionListener(this);
    }

    /**
     * Remove the listener for selection.
     */
    protected void removeAsComponentListener() {
        getTable().getSelectionModel().removeListSelectionListener(this);
    }

    /**
     * If the table should support adding a new object to the series then implement that logic here.
     * This method is used to respond to the New button if it is shown.
     */
    protected void insertNew() {
    }

    /*
    * Delegates the call to the embedded TableControlPanel
    * */
    public boolean isSelectionEmpty() {
        return getTableControlPanel().isSelectionEmpty();
    }

    public int getSelectionCount() {
        return getTableControlPanel().getSelectionCount();
    }

    /*
    * Delegates the call to the embedded TableControlPanel
    * */
    public int getSelectedIndex() {
        return getTableControlPanel().getSelectedIndex();
    }

    /**
     * Return the currently selected object
     *
     * @return the selected data element.
     */
    public Object getSelectedObject() {
        return getTableControlPanel().getSelectedObject();
    }

    /**
     * When the model changes then fire a notification event.
     *
     * @param e the details of the model change
     */
    public void tableChanged(TableModelEvent e) {
        // Every model event, whatever its range or type, is reported as a value change of this
        // control's property.
        fireControlValueChangedEvent(getPropertyName());
    }

    /**
     * When the selection changes pass the selection to listeners.
     *
     * @param e the event to pass on, contains information on the selected range.
     */
    public void valueChanged(ListSelectionEvent e) {
        fireControlSelectionChangedEvent(getPropertyName());
    }

    /**
     * When the 'New' button is clicked then call insertNew.
     *
     * @param e the button event.
     */
    public void actionPerformed(ActionEvent e) {
        // Only the New button leads to insertNew. Other action sources are ignored.
        if (e.getSource() == this.getTableControlPanel().getNewButton()) {
            insertNew();
        }
    }
}
