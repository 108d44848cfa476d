package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.HasSelection;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.swing.common.structure.DefaultStructureTableModel;
import com.obvezo.ui.swing.common.table.AbstractRowEditableTableModel;
import com.obvezo.ui.swing.common.table.DefaultListPropertyTableModel;
import com.obvezo.ui.swing.common.table.TableControlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Edits a list property as a table. A structure descriptor gives one column set per structure
 * definition; any other collection gives a plain list table. Table edits and selection changes are
 * reported as control events for the property.
 */
@SuppressWarnings("serial")
public class ListPropertyControl 
  extends AbstractSingleSwingControl 
  implements HasSelection, TableModelListener, ListSelectionListener, ActionListener
{
  /** Table model. */
  private AbstractRowEditableTableModel   tableModel;
  /** Table panel. */
  private TableControlPanel               tablePanel;

  /**
   *  Construct a ListPropertyControl with the given parameters.
   *  
   * @param hasLabel true if a label is to be created for this control.
   * @param addLabelSuffix true if the label text is to end with the control separator.
   * @param labelAbove true if the label is to be placed above the table rather than to its left.
   * @param labelWidth width of the label.
   * @param descriptor TypeDescriptor describing the type of the property
   *        that this control affects.
   * @param resourceKey resource key of the label and tooltip for this control.
   * @param resourceProvider SwingResourceProvider used to create the UIElements and manage resource strings.
   * @param controlManager ControlManager used to manage this control.
   * @param config the configuration of the columns of the table which depends on the 
   *        type of list collection this is controlling.  
   * @param columnTitleKey resource key of the column title when the list is not of structures.
   * @param columnResourceKey prefix of the column resource keys when the list is of structures.  
   * @param showNewButton true if the New button is to be shown; otherwise an empty last row takes new entries.
   * @param newButtonKey resource key of the New button's text.  May be null.
   * @param showDeleteButton true if the Delete button is to be shown otherwise false.
   * @param allowRowReorder true if the buttons that move rows are to be shown otherwise false.
   * @param focusableComponents List of focusable componenets in the enclosing container.  
   */
  public ListPropertyControl(boolean hasLabel, boolean addLabelSuffix, boolean labelAbove, int labelWidth, ValueDescriptor descriptor, 
      String resourceKey, SwingResourceProvider resourceProvider, ControlManager controlManager, TableConfiguration config, 
      String columnTitleKey, String columnResourceKey, boolean showNewButton, String newButtonKey, boolean showDeleteButton, boolean allowRowReorder, 
      List<Object> focusableComponents)
  {
    super(hasLabel, addLabelSuffix, labelAbove, labelWidth, descriptor, resourceKey, resourceProvider, controlManager);
    // The descriptor must be a CollectionValueDescriptor, since it is cast here.
    JComponent[] jcomps = {initialiseDefaultComponents((CollectionValueDescriptor) descriptor, config, columnTitleKey, 
        columnResourceKey, resourceProvider, showNewButton, newButtonKey, showDeleteButton, allowRowReorder, focusableComponents)}; 
    setLayoutComponents(jcomps);
  }  //  end ListPropertyControl

  /**
   *  Load the property component on the specified panel
   *  with the default layout.
   *  
   * @param descriptor CollectionValueDescriptor describing the type of the property
   *                that this control affects.
   * @param config the configuration for the table that will depend on the type. 
   * @param columnTitleKey resource key of the column title when the list is not of structures.
   * @param columnResourceKey prefix of the column resource keys when the list is of structures.  
   * @param resourceProvider resource provider for icons and strings.
   * @param showNewButton true if the New button is to be shown; otherwise an empty last row takes new entries.
   * @param newButtonKey resource key of the New button's text.  May be null.
   * @param showDeleteButton true if the Delete button is to be shown otherwise false.
   * @param allowRowReorder true if the buttons that move rows are to be shown otherwise false.
   * @param focusableComponents List of focusable componenets in the enclosing container.  
   * @return The component created to display this property control.
   */
  protected JPanel initialiseDefaultComponents(CollectionValueDescriptor descriptor, TableConfiguration config, 
        String columnTitleKey, String columnResourceKey, SwingResourceProvider resourceProvider, boolean showNewButton, String newButtonKey, 
        boolean showDeleteButton, boolean allowRowReorder, List<Object> focusableComponents)
  {
    // The panel is created empty and filled by initialisePanel below.
    tablePanel = new TableControlPanel("");
    
    // A StructureValueDescriptor selects a structure table over the structure definition, starting
    // from an empty list. Any other collection gets a list table. In both, an empty row for new
    // entries follows the last row only when showNewButton is false.
    tableModel = (descriptor instanceof StructureValueDescriptor)
      ? new DefaultStructureTableModel(new LinkedList<Object>(), !showNewButton, columnResourceKey, 
        ((StructureValueDescriptor) descriptor).getStructureDefinition(), resourceProvider)
      : new DefaultListPropertyTableModel(resourceProvider.getString(columnTitleKey), descriptor, !showNewButton);
    
    // This control is passed as the action listener, so the New button reaches actionPerformed.
    tablePanel.initialisePanel(tableModel, resourceProvider, config, true, showNewButton, newButtonKey, this, showDeleteButton, 
        allowRowReorder, focusableComponents);
    
    // Without a label, the table gets neither a label association nor an accessible name.
    if(getLabel() != null)
    {
      getLabel().setLabelFor(tablePanel.getTable());
      if(tablePanel.getTable().getAccessibleContext() != null)
        tablePanel.getTable().getAccessibleContext().setAccessibleName(getLabel().getText());
    }    //  if
    
    // Registered last, so changes made while the panel is built fire no control value event.
    tableModel.addTableModelListener(this); 
    
    return tablePanel;
  }    //  end initialiseDefaultComponents
  
  /**
   * Accessor for the table of the list control.
   *
   * @return The JTable for the list control.
   */
  protected JTable getTable()
  {
    return tablePanel.getTable();
  }    //  end getTable

  /**
   * Accessor for the table control panel.
   *
   * @return The TableControlPanel for this ListPropertyControl.
   */
  protected TableControlPanel getTableControlPanel()
  {
    return tablePanel;
  }    //  getTableControlPanel

  /**
   * Accessor for the table model.
   *
   * @return The table model for this table.
   */
  protected AbstractRowEditableTableModel getTableModel()
  {
    return tableModel;
  }     //  end getTableModel

  /**
   * Add myself as listener to the table's selection model.
   */
  @Override
protected void addAsComponentListener()
  {
    getTable().getSelectionModel().addListSelectionListener(this);
  }     //  end addAsComponentListener
  
  /**
   * Remove myself as listener from the table's selection model.
   */
  @Override
protected void removeAsComponentListener()
  {
    getTable().getSelectionModel().removeListSelectionListener(this);
  }     //  end removeAsComponentListener
  
  /**
   * Get the value of the property control 
   * encapsulated by this control.
   *
   * @return The value represented by this control.
   * 
   * @see com.obvezo.ui.common.control.Control#getControlValue() Control.getControlValue()
   */
  public Object getControlValue()
  {
    // Returns a new ArrayList, so callers changing the result do not change the table's rows.
    return new ArrayList(getTableModel().getList());
  }    //  end getControlValue 

  /**
   * Set the value of the property control 
   * encapsulated by this control.
   * 
   * @param value New value.
   * 
   * @see com.obvezo.ui.common.control.Control#setControlValue(Object) Control.setControlValue()
   */
  public void setControlValue(Object value)
  {
    // The value must be a List. The table edits a copy, so the caller's list stays as it is.
    getTableModel().setList(new ArrayList((List) value));
  }    //  end setControlValue 

  /**
   * Insert a default new object into the table.
   */
  protected void insertNew()
  {
    // Appends after the last row; with 3 rows the new entry goes at index 3.
    getTableModel().insertDefaultEntryAt(getTableModel().getRowCount());
  }   //  end insertNew

  /**
   * Check if there are rows selected. 
   * 
   * @return True if there are no rows selected. 
   */
  public boolean isSelectionEmpty()
  {
    return getTableControlPanel().isSelectionEmpty(); 
  }   //  end isSelectionEmpty

  /**
   * Get the number of objects (rows) currently selected. 
   * 
   * @return The number of selections.
   */
  public int getSelectionCount()
  {
    return getTableControlPanel().getSelectionCount(); 
  }   //  end getSelectionCount

  /**
   * Get the first selected index in this control from all the 
   * possible selections.   That is if the list allows mulitiple 
   * then return only the lowest selected index.
   * 
   * @return The lowest valid selectable index from all the current selections.  -1 if no selection.
   */
  public int getSelectedIndex()
  {
    return getTableControlPanel().getSelectedIndex(); 
  }   //  end getSelectedIndex

  /**
   * Get the selected object from the table control panel.
   * 
   * @return The selected object which may be null.
   */
  public Object getSelectedObject()
  {
    return getTableControlPanel().getSelectedObject(); 
  }   //  end getSelectedObject

  /**
   * A TableModelEvent as been fired.  Fire a control 
   * value change for this property.
   *
   * @param event TableModelEvent with all the information of the event.  
   */
  public void tableChanged(TableModelEvent event)
  {
    // Every table model change, including one caused by setControlValue, is reported as a value
    // change of this property.
    fireControlValueChangedEvent(getPropertyName());
  }  // end tableChanged

  /**
   * Fire a control selection change when the list 
   * selection has changed.
   * 
   * @param evt event indicating a selection has changed.
   */
  public void valueChanged(javax.swing.event.ListSelectionEvent evt)
  {
    fireControlSelectionChangedEvent(getPropertyName());
  }      //    end valueChanged

  /**
   * An action was preformed i.e. button was pressed, insert a default 
   * new row at the end of the table.
   * 
   * @param aevent action event representing the event
   */
  public void actionPerformed(ActionEvent aevent)
  {
    // Only the New button is handled; actions from any other source are ignored.
    if(aevent.getSource() == getTableControlPanel().getNewButton()){
      insertNew();
    }
  }    //  end actionPerformed

}
