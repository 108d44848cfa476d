/*
 * Shows an editable list of chosen field names, held in a FieldSelectionListModel, with Select and
 * Delete buttons beside it. Select opens a modal OK/Cancel dialog holding a FieldSelectorPanel.
 * That panel runs on its own DefaultFieldListModel, which shares the data model provider and field
 * filter of the chosen list, and pressing OK adds the names picked there. Delete removes the names
 * highlighted in the list. The list and both buttons are appended to the caller's toolTipObjects,
 * and this panel provides the list's custom tooltip renderer.
 */
package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.ListToolTip;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Panel used for selecting one or more fields from a list.
 * It consists of a list with Select/Delete buttons on the right.
 * The Select button presents a dialog for selecting the fields to add to the list
 *
 */

public class MultiFieldSelectionPanel extends JPanel implements ActionListener, SelectionProvider,
        ListToolTip.CustomTooltipCallback {
    // UI elements
    public static final String SELECT = "FieldSelection.fieldChooser";
    public static final String DELETE = "Selection.delete";
    // private fields
    private JButton selectButton;
    private JButton deleteButton;
    private FieldSelectionListModel selectionListModel;
    private FieldListModel selectableListModel;
    private FieldListRenderer fieldListRenderer;
    private JList list;
    private JScrollPane scroller;
    private FieldSelectorPanel selectorPanel;
    private String dialogTitle;
    /**
     * Must be set before createUIComponents runs, because the dialog's selector panel is built
     * from it.
     */
    private List<MeasurementType> measures;

    public MultiFieldSelectionPanel(final FieldSelectionListModel selectionListModel, final SwingResourceProvider resourceProvider,
                                    final List<MeasurementType> measures,
                                    final List<Object> toolTipObjects) {
        this.selectionListModel = selectionListModel;
        this.dialogTitle = resourceProvider.getString("FieldSelection.fieldChooserDialogTitle");
        this.measures = measures;
        createUIComponents(this.selectionListModel, resourceProvider, toolTipObjects);
        configureSelector();
    }

    protected JList createList(FieldSelectionListModel model, FieldListRenderer listRenderer) {
        JList list = new BaseFieldList(model);
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        list.setCellRenderer(listRenderer);

        // Relies on BaseFieldList returning a ListToolTip from createToolTip. The tooltip then
        // asks this panel for its renderer through getCustomizeTooltipRenderer.
        ListToolTip tooltip = (ListToolTip)list.createToolTip();
        tooltip.setCustomTooltipCallback(this);
        return list;
    }

    protected void createUIComponents(FieldSelectionListModel selectionListModel, SwingResourceProvider resourceProvider,
                                      final List<Object> toolTipObjects) {
        fieldListRenderer = new FieldListRenderer(resourceProvider);
        list = createList(selectionListModel, fieldListRenderer);
        toolTipObjects.add(list);

        // wrap the list in a scroller
        scroller = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // create a field selector panel
        selectableListModel = new DefaultFieldListModel();
        selectableListModel.setDataModelProvider(selectionListModel.getDataModelProvider());
        selectableListModel.setFieldFilter(selectionListModel.getFieldFilter());
        selectorPanel = new FieldSelectorPanel(selectableListModel, this, resourceProvider, measures);

        // create the main action buttons
        selectButton = UIUtilities.getInstance().createActionButton(SELECT, resourceProvider,
                true, this);
        toolTipObjects.add(selectButton);
        deleteButton = UIUtilities.getInstance().createActionButton(DELETE, resourceProvider,
                true, this);
        toolTipObjects.add(deleteButton);
    }

    protected void configureSelector() {
        setLayout(new BorderLayout());

        // list
        add(scroller, BorderLayout.CENTER);

        // buttons that act on the list
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        buttonPanel.add(selectButton);
        buttonPanel.add(deleteButton);
        add(buttonPanel, BorderLayout.EAST);
    }

    protected void showFieldSelector() {
        // clear any selection left over from the last time the dialog was open
        selectorPanel.getList().clearSelection();
        // The same selector panel is reused on each opening. Only OK adds names; Cancel or closing
        // the dialog leaves the chosen list unchanged.
        int result = JOptionPane.showConfirmDialog(this, selectorPanel, dialogTitle, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE);
        if (result == JOptionPane.OK_OPTION) {
            selectionListModel.addFieldNames(selectorPanel.getSelectedFieldNames());
        }
    }

    protected void deleteSelected() {
        // List entries are field-name Strings. With nothing highlighted, an empty list is passed
        // to removeFieldNames.
        List<String> names = new LinkedList<>();
        for (Object name: getList().getSelectedValues()) {
            names.add((String)name);
        }
        selectionListModel.removeFieldNames(names);
    }

    public DataModelProvider getDataModelProvider() {
        return selectableListModel.getDataModelProvider();
    }

    /**
     * Sets both the dialog's model and the chosen-list model, so the dialog offers fields from the
     * same data model as the list it adds to.
     */
    public void setDataModelProvider(DataModelProvider dataModelProvider) {
        selectableListModel.setDataModelProvider(dataModelProvider);
        selectionListModel.setDataModelProvider(dataModelProvider);
    }

    public FieldFilter getFieldFilter() {
        return selectableListModel.getFieldFilter();
    }

    public void setFieldFilter(FieldFilter fieldFilter) {
        selectableListModel.setFieldFilter(fieldFilter);
        selectionListModel.setFieldFilter(fieldFilter);
    }

    /**
     * Dispatch depends on the buttons carrying SELECT or DELETE as their action command. Any other
     * command is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        if (SELECT.equals(action)) showFieldSelector();
        else if (DELETE.equals(action)) deleteSelected();
    }

    public JList getList() {
        return list;
    }

    public List<String> getSelectedFields() {
        return selectionListModel.getSelectedFields();
    }

    public void setSelectedFields(List<String> fieldNames) {
        selectionListModel.setSelectedFields(fieldNames);
    }

    /**
     * Anything that is not a String, including null, counts as not selected.
     */
    public boolean isValueSelected(Object value) {
        return ((value instanceof String) && selectionListModel.contains((String)value));
    }


    /**
     * Return a custom tool tip renderer that includes field information
     *
     * @return ListCellRenderer the custom tool tip text
     */
    public ListCellRenderer getCustomizeTooltipRenderer() {
        return UIUtilities.getInstance().createTooltipListCellRenderer(fieldListRenderer);
    }
}
