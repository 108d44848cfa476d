package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.AbstractPropertyControlSpec;
import com.obvezo.core.extension.specification.AbstractUIElement;
import com.obvezo.core.extension.specification.ArrowButtonAlignment;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.RoleType;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.ConfigurableElement;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.GridMap;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.common.field.FieldDisplay;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogUtil;
import com.obvezo.ui.swing.common.drag_drop.DragPane;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.common.field.TargetFieldListModel;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;

/**
 * This class is the default panel to allocate a number of fields to a 
 * source and a target specified by the controls that are added.
 */
@SuppressWarnings("serial")
public class FieldAllocatorPanel extends DefaultControlPanel implements ConfigurableElement, FocusListener, 
    ControlListener, javax.swing.event.ListDataListener, com.obvezo.framework.common.data.DataModelListener
{
  /** DataModelProvider for the current DataModel. */
  private DataModelProvider dataModelProvider;
  /** The SingleFieldChooserControl if added. */
  private SingleFieldChooserControl single = null;
  /** The MultiFieldChooserControl if added. */
  private MultiFieldChooserControl multiple = null;

  /** List of TargetFieldChooserControls for this panel. */
  private Vector<TargetFieldChooserControl> targets = new Vector<TargetFieldChooserControl>();
  /** The SourceFieldsBrowser for this. */
  private SourceFieldsBrowser source = null;
  /** The DragPane used during drag and drop of fields between field lists. */
  private DragPane dragPane = null;
  /** Name of abstract boolean property to indicate role assignment - true if custom, false if automatic. */
  private String roleProperty;
  /** Indicates if role assignment is custom or automatic. */
  private boolean roleCustomValue;
  /** Resource provider necessary for creating arrow buttons. */
  private SwingResourceProvider resourceProvider;
  /** Handle on which the controls reside. */
  private ControlManager controlManager;
  /** In role property change. */
  private boolean inRolePropertyChange;
  /** In changing role property. */
  private boolean changingRoleProperty;
  /** In moving for reset. */
  private boolean movingForReset;
  /** Focusable components list from dialog. */
  private WeakReference<List<Object>> focusableComponents;
  
  /** The field names which represent the list of all source fields, used to save the state of the source's field lists 
      to restore if the user makes assignment of their own choosing and then switches back to automatic assignment. */
  private List<String> sourceFieldNames = new Vector<String>();
  /** Map of target control property names and the field names which represent the list of fields for the given target, 
      used to save the state of the target's field lists to restore if the user makes assignment of their own choosing 
      and then switches back to automatic assignment. **/
  private TreeMap<String, List<String>> targetFieldNames = new TreeMap<String, List<String>>();
  
  /** The single field name saved for when a custom assignment is to be recalled.*/ 
  private String singleFieldName = null;
  /** The multiple field names saved for when a custom assignment is to be recalled.*/
  private List<String> multipleFieldNames = new ArrayList<String>();
  
  /**
   * Construct a FieldAllocatorPanel that reacts to property
   * values of the given Handle when role property changes.
   * 
   * @param name  for dialog.
   * @param roleProperty  name of the property that indicates
   *           if the panel for assignment of roles to fields is in automatic or custom mode. 
   * @param roleCustomValue true if assignment is done by user, false if automatically.
   * @param resourceProvider  provider to use for retrieving resource strings and icons.
   * @param controlManager  handle for setting of focus and property values.
   * @param focusableComponents List to add my components to.
   */
  public FieldAllocatorPanel(String name, String roleProperty, boolean roleCustomValue, 
	      SwingResourceProvider resourceProvider, ControlManager controlManager, List<Object> focusableComponents) 
  {
    super(name);
    this.resourceProvider = resourceProvider;
    setName(name);
    this.roleProperty = roleProperty;
    this.roleCustomValue = roleCustomValue; 
    this.controlManager = controlManager;
    this.focusableComponents = new WeakReference<List<Object>>(focusableComponents); 
    inRolePropertyChange = false;
    changingRoleProperty = false;
    movingForReset = false;
    this.setDataModelProvider(controlManager.getDataModelProvider()); 
    initialize(controlManager.getControl(roleProperty));
  }

  /**
   * Initialise this adding myself as a listener to the boolean role property for role assignment. 
   * 
   * @param roleCtrl  control for the boolean property that indicates if the panel for assignment of roles to fields 
   *        is in automatic or custom mode, or null if none exists. 
   */
  public void initialize(com.obvezo.ui.common.control.Control roleCtrl) 
  {
    // Deferred to the event dispatch thread because the constructor calls this before any UI
    // element or control can be added. By the time this runs, source and targets are populated and
    // the panel may already sit in a root pane.
    SwingUtilities.invokeLater(new Runnable(){
      @SuppressWarnings("synthetic-access")
	  public void run(){
        if(source != null){
          // Each target is given the source list so fields can move between them. If there is no
          // source browser, targets get no source list.
          // The source lists the fields, less those the targets already hold from the properties.
          dataModelChanged(null);
          for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
          	TargetFieldChooserControl ctrl = it.next();
          	ctrl.setSourceList(source.getFieldList());
          }
        }
              
        // Runs here rather than in the constructor because getRootPane() is null until the panel
        // is placed in a window.
        addDragAdapters();
	        
        // Uses the role control's current value when one exists, otherwise the mode passed to the
        // constructor.
        Boolean decision = null;
        if(roleProperty != null && controlManager.getControl(roleProperty) != null){
         	decision = (Boolean) controlManager.getControl(roleProperty).getControlValue(roleProperty);
        } 
        doRoleAssignment((decision != null) ? decision.booleanValue() : roleCustomValue);
        
        // Listeners are registered only after the first assignment. Otherwise the list changes it
        // makes would reach intervalAdded and flip the mode from automatic to custom.
        // A role control inside this panel did not exist yet when the constructor looked it up.
        com.obvezo.ui.common.control.Control role = (roleCtrl != null) ? roleCtrl : controlManager.getControl(roleProperty);
        if(role != null){
          role.addControlListener(FieldAllocatorPanel.this);
        }
          
        if(source != null){ 
          if(source.getFieldListModel().getSize() > 0){
            // Preselects the first source field, only when the list is not empty.
            source.getFieldList().addSelectionInterval(0,0);
          }
            
          source.getFieldListModel().addListDataListener(FieldAllocatorPanel.this);
          FieldAllocatorPanel.this.addFocusListener(FieldAllocatorPanel.this);
        }
      }
    });
  }    //  end initialize

  /**
   * Add drag and drop adapters to the source and target field lists if field 
   * chooser controls have been added from the control panel. 
   */
  public void addDragAdapters()
  {
    // Adapters are attached once; after dragPane is set, later calls do nothing. With no root pane
    // yet, nothing is done and a later call can still attach them.
    if(dragPane == null && getRootPane() != null){
      // An existing DragPane glass pane is reused, so lists sharing a root pane also share one
      // drag pane.
      if (!(getRootPane().getGlassPane() instanceof DragPane)) {
        dragPane = new DragPane();
        getRootPane().setGlassPane(dragPane);
      }
      else {
        dragPane = (DragPane) getRootPane().getGlassPane();
      }
         	
      if(dragPane != null && getSourceList() != null){ 
        DialogUtil.addDragAdapters(dragPane, getSourceList());
      }
        
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
        TargetFieldChooserControl ctrl = it.next();
       	if(dragPane != null && ctrl.getFieldList() != null){
       	  DialogUtil.addDragAdapters(dragPane, ctrl.getFieldList());
       	}
      }
    }
  }    //  end addDragAdapters
    
  /**
   * This method adds the UIElement to the panel 
   * with the given LayoutConstraints.
   *
   * <P>Source fields browser starts in 0 position then controls are added in the order
   * of the rows they declared to be in starting from first column.</P>
   * 
   * @param uiElement  UIElement to be added.
   * @param lc   constraints for the vertical location or grid row.
   * @param spec UIElement specification that contains the 
   *        indent size if any that may be used.   
   */
  @Override
public void addUIElement(UIElement uiElement, LayoutConstraints lc, AbstractUIElement spec)
  { 
    // Row, indents and indent size are folded into GridBagConstraints, then passed on to the
    // positional overload.
    GridBagConstraints gbc = UIUtilities.getInstance().createDefaultConstraints(lc.gridrow);
    UIUtilities.getInstance().adjustInsetsForSpecifiedIndents(spec, gbc);
    UIUtilities.getInstance().configureGridBagConstraints(lc, gbc, getIndentSize());
    addUIElement(uiElement, gbc.gridy, gbc.gridx, gbc.gridwidth, gbc.gridheight, 
    		gbc.weightx, gbc.weighty, gbc.fill, gbc.anchor, gbc.insets);
  }    //  end addUIElement
    
  /**
   * This method adds the UIElement to the panel 
   * at the given row and column. Source fields browser goes into 0 position 
   * then controls are added in the order of the rows they declared to be in.
   * 
   * @param uiElement  UIElement to be added.
   * @param row    y position it will be placed at.
   * @param col    x position it will be placed at.
   * @param width  cell span (width) it will occupy.
   * @param height cell span (height) it will occupy.
   * @param weightX  the weightX of the cell.
   * @param weightY  the weightY of the cell.
   * @param fill   the fill instruction of the cell. 
   * @param anchor the anchor instruction of the cell. 
   */
  @Override
public void addUIElement(UIElement uiElement, int row, int col, int width, 
      int height, double weightX, double weightY, int fill, int anchor)
  {
    addUIElement(uiElement, row, col, width, height, weightX, weightY,
                 fill, anchor, getDefaultInsets());
  }    //  end addUIElement

  /**
   * This method adds the UIElement to the stylised
   * panel at the given row and column with the given indents.
   * 
   * @param uiElement  UIElement to be added.
   * @param row    y position it will be placed at.
   * @param col    x position it will be placed at.
   * @param width  cell span (width) it will occupy.
   * @param height cell span (height) it will occupy.
   * @param weightX  the weightX of the cell.
   * @param weightY  the weightY of the cell.
   * @param fill   the fill instruction of the cell. 
   * @param anchor the anchor instruction of the cell. 
   * @param insets the inset to be applied to the component. 
   */
  @Override
public void addUIElement(UIElement uiElement, int row, int col, int width,  
                           int height, double weightX, double weightY, int fill, 
                           int anchor, Insets insets)
  {
    // The source browser is always forced into column 0, whatever column it asked for.
    if(uiElement instanceof SourceFieldsBrowser){
      source = (SourceFieldsBrowser) uiElement;
      super.addUIElement(uiElement, row, 0, width, height, weightX, weightY, fill, anchor, insets);
    } 
    else{
      // Every other element is shifted one column right, so column 0 stays reserved for the source
      // browser.
      super.addUIElement(uiElement, row, col + 1, width, height, weightX, weightY, fill, anchor, insets);
    }   //  if
  }    //  end addUIElement

  /**
   * This method adds the Control to the stylised panel 
   * with the given LayoutConstraints for the given GridMap.
   * Target controls add in the order of the rows they declared to be in.
   * 
   * @param contr Control to be added.
   * @param lc   constraints for the vertical location or grid row.
   *             Must not be null. 
   * @param map  GridMap map to be used for adjusting and aligning the row.
   * @param spec PropertyControl specification that contains the 
   *        indent size if any that may be used.  Must not be null.
   */
  @Override
public void addControl(com.obvezo.ui.common.control.Control contr, LayoutConstraints lc, GridMap map, AbstractPropertyControlSpec spec)
  { 
    GridBagConstraints gbc = UIUtilities.getInstance().createDefaultConstraints(lc.gridrow);
    UIUtilities.getInstance().adjustInsetsForSpecifiedIndents(spec, gbc);
    
    UIUtilities.getInstance().configureGridBagConstraints(lc, gbc, getIndentSize());
    
    addControl(contr, gbc.gridy, gbc.gridx, gbc.gridwidth, gbc.gridheight,
    		gbc.weightx, gbc.weighty, gbc.fill, gbc.anchor, gbc.insets, map);
  }    //  end addControl

  /**
   * This method adds the Control to the stylised panel 
   * at the given row and column with the given LayoutConstraints.
   * Listbox goes into first position then controls are added in the order
   * of the rows they declared to be in.  
   * 
   * @param contr Control to be added.
   * @param row    y position it will be placed at.
   * @param col    x position it will be placed at.
   * @param width  cell span (width) it will occupy.
   * @param height cell span (height) it will occupy.
   * @param weightX  the weightX of the cell.
   * @param weightY  the weightY of the cell.
   * @param fill   the fill instruction of the cell. 
   * @param anchor the anchor instruction of the cell. 
   * @param map  GridMap map to be used for adjusting and aligning the row.
   */
  @Override
public void addControl(com.obvezo.ui.common.control.Control contr, int row, int col, int width,  
                         int height, double weightX, double weightY, int fill, 
                         int anchor, GridMap map)
  {
    addControl(contr, row, col, width, height, weightX, weightY, fill, anchor, getDefaultInsets(), map);
  }    //  end addControl

  /**
   * This method adds the Control to the stylised panel
   * at the given row and column with the specified LayoutConstraints
   * for the given GridMap.  Target controls are to be added in the order 
   * of the rows they declared to be in. 
   * 
   * @param contr Control to be added.
   * @param row    y position it will be placed at.
   * @param col    x position it will be placed at.
   * @param width  cell span (width) it will occupy.
   * @param height cell span (height) it will occupy.
   * @param weightX  the weightX of the cell.
   * @param weightY  the weightY of the cell.
   * @param fill   the fill instruction of the cell. 
   * @param anchor the anchor instruction of the cell. 
   * @param insets A java.awt.Insets object defining the 
   *        placement insets or margins.
   * @param map  GridMap map to be used for adjusting
   *             and aligning the row.
   */
  @Override
public void addControl(com.obvezo.ui.common.control.Control contr, int row, int col, 
                         int width, int height, double weightX, double weightY, 
                         int fill, int anchor, Insets insets, GridMap map)
  {        
	// Each target gets an arrow button in the column it asked for, and the control itself goes one
	// column to the right of it.
	if(contr instanceof TargetFieldChooserControl){
	  TargetFieldChooserControl targetCtrl = (TargetFieldChooserControl) contr;
      targets.add(targetCtrl);
      ArrowButton arrowBtn = new ArrowButton(targetCtrl.getArrowButtonOrientation(), resourceProvider);
      arrowBtn.setTargetList(targetCtrl.getFieldList());
      targetCtrl.setArrowButton(arrowBtn);
      
      // Button alignment maps to anchors: top to NORTHWEST, bottom to SOUTHWEST, anything else to
      // WEST.
      int btnAnchor = GridBagConstraints.WEST;
      if(targetCtrl.getArrowButtonAlignment() == ArrowButtonAlignment.top){
    	  btnAnchor = GridBagConstraints.NORTHWEST;
      }
      else if(targetCtrl.getArrowButtonAlignment() == ArrowButtonAlignment.bottom){
    	  btnAnchor = GridBagConstraints.SOUTHWEST;
      }
      // Cloned so the changes below do not alter the Insets object returned by DialogUtil.
      Insets arrowBtnInsets = (Insets) DialogUtil.getArrowButtonInsets().clone();
      // The default top inset is added so the button lines up with the top of the control beside
      // it.
      arrowBtnInsets.top = arrowBtnInsets.top + getDefaultInsets().top;
      arrowBtnInsets.bottom = 0;
      super.addComponent(arrowBtn, row, col, 1, 1, 0, 0, GridBagConstraints.NONE, btnAnchor, arrowBtnInsets);
      List<Object> fcomps = focusableComponents.get();
      // Inserted just before the current last entry, so whatever was last stays last. With 4
      // entries the button goes at index 3. The list must hold at least one entry.
      fcomps.add(fcomps.size() - 1, arrowBtn);
	}
	else{
	  if(contr instanceof SingleFieldChooserControl){
		single = (SingleFieldChooserControl) contr;
	  } 
	  else if(contr instanceof MultiFieldChooserControl){
	    multiple = (MultiFieldChooserControl) contr;
	  }   //  if
	}   //  if
    
    // Every control, including targets, is placed one column right of the column it asked for.
    super.addControl(contr, row, col + 1, width, height, weightX, weightY, 
                         fill, anchor, insets, map);
  }    //  end addControl
  
  /**
   * Accessor to get the {@link FieldList} from the source browser.
   * 
   * @return The FieldList from the source browser.
   */
  public FieldList getSourceList()
  {
    return (source == null) ? null : source.getFieldList();
  }    //  end getSourceList
  
  /**
   * Configure the defaults or GUI setup from the Control 
   * manager mapped onto my configurable properties. The 
   * result after this call is a user interface ready to use.
   */
  public void configureDefaults()
  {
    // Requires a source browser to have been added.
    source.configureFieldChooserDefaults(controlManager);
    // A synthetic event covering the whole source list makes every target adopt the source's name
    // style. With 5 fields the range is 0 to 4.
    contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, (source.getFieldListModel().getSize() - 1)));
  }    //  end method configureDefaults

  /**
   * Do the role assignment for fields to a source 
   * and target in the target field list control specified 
   * if the string property indicates that the mode is the custom mode.  
   * Targets or the source are populated from source fields based on which 
   * should receive and be populated by the field some business rule.
   * All target controls are default field lists of a specified sub-class 
   * of FieldFilter which essentally determines the role to fulfil
   * when receiving fields from the source.
   * 
   *  @param roleCustomValue  mode of role assignment if custom then true, if automatic then false. 
   */
  public void doRoleAssignment(boolean roleCustomValue)
  {
	  // Custom mode is handled before the field is updated, so doCustomRoleAssignent can still see
	  // the previous mode.
	  if(roleCustomValue){
		  doCustomRoleAssignent();    
	  }
	  else{
		  doAutomaticRoleAssignment();    
	  }   //  if
	  // Recorded last; the next call compares against this mode.
	  this.roleCustomValue = roleCustomValue;
  }   //  end doRoleAssignment

  /**
   * Do the role assignment for custom mode. 
   * That is, the user selects fields to assign to a target without 
   * any help from this control.
   * 
   * @see #doRoleAssignment(boolean)
   */
  private void doCustomRoleAssignent()
  {
    // Saved lists are restored only on a switch from automatic to custom. Repeated custom calls
    // leave the user's lists as they are.
    if(!roleCustomValue){
	  restoreAllFieldNames();
    }
  }
  
  /**
   * Do the role assignment for automatic mode. 
   * That is, a set of business rules used when a field 
   * with the given role in the source field list is attempted 
   * to be moved to a designated target field list.
   * 
   * @see #doRoleAssignment(boolean)
   */
  private void doAutomaticRoleAssignment()
  {
	// The backup must happen before clearing; the backup is what a later switch back to custom
	// restores.
	backupAllFieldNames();
    clearAllFieldLists();
    
    if(source != null){
      FieldList srcList = source.getFieldList();
      
      List<String> fieldNames = new LinkedList<String>(srcList.getFieldListModel().getFieldNames());
      // A first pass counts fields with the target and input roles. The second pass needs to know
      // whether more than one field competes for each role.
      int tcount = 0;
      int icount = 0;
      for(Iterator<String> it = fieldNames.iterator(); it.hasNext();){
      	String name = it.next();
        Field fld = srcList.getFieldListModel().getField(name);
        if(fld.getFieldRole() == RoleType.target){
          ++tcount;
        }   //  if
        if(fld.getFieldRole() == RoleType.input){
          ++icount;
        }   //  if
      }
      // With two or more target-role fields, none of them goes to a target limited to one field
      // (getMaxFields() == 1). With exactly one, it may. The same rule applies to input fields.
      boolean selectiveTarget = (tcount > 1);
      boolean selectiveInput = (icount > 1);
      
      List<String> toRemoveFromSourceList = new Vector<String>();
      for(Iterator<String> it = fieldNames.iterator(); it.hasNext();){
      	String name = it.next();
        Field fld = srcList.getFieldListModel().getField(name);
        
        // Fields whose role is none are never assigned automatically.
        if(fld.getFieldRole() != RoleType.none){
	        for(Iterator<TargetFieldChooserControl> itr = targets.iterator(); itr.hasNext();){
	        	TargetFieldChooserControl targetForField = itr.next();
          
		        if(targetForField.getRoleFieldFilter().include(fld) && !targetForField.getFieldListModel().contains(name) &&
		           ((fld.getFieldRole() != RoleType.target) || !selectiveTarget || 
		           ((TargetFieldListModel) targetForField.getFieldListModel()).getMaxFields() != 1) &&
		           ((fld.getFieldRole() != RoleType.input) || !selectiveInput || 
		           ((TargetFieldListModel) targetForField.getFieldListModel()).getMaxFields() != 1)){
		          // A field goes to the first accepting target and stops there, but only when it
		          // is moved out of the source. If the source list copies fields, the same field
		          // is offered to every remaining target.
		          if(targetForField.getFieldListModel().addElement(name)){
		            if(srcList.getFieldListModel().contains(name) && !srcList.isCopyFields()){
		              toRemoveFromSourceList.add(name);
		              break;
	              }   //  if
		          }   //  if
		        }   //  if
	        }    //for: while 
		}  //   if
      }   //  for: while
      
      // Removals are collected and applied in one call after both loops, rather than one by one
      // inside them.
      if(!toRemoveFromSourceList.isEmpty()){
        getSourceList().getFieldListModel().removeElements(toRemoveFromSourceList);
      }
    } // if 
    
    // The single chooser gets the first field, in data model order, that passes both the role
    // filter and the field filter. If none passes, it stays cleared.
    if(single != null){
      FieldFilter targetFilter = single.getRoleFieldFilter();
      FieldFilter fldFilter = single.getFieldFilter();
      int numFields = single.getDataModelProvider().getDataModel().getFieldCount();
      
      for(int i = 0; i < numFields; ++i){
        String name = single.getDataModelProvider().getDataModel().getFieldName(i);
        Field fld = single.getDataModelProvider().getDataModel().getField(name);
        if(targetFilter.include(fld) && fldFilter.include(fld)){
          single.setControlValue(name);
          break;
        }   //  if
      }   //   for: while
    }     //    if 
    
    // The multiple chooser gets every field passing both filters, in data model order. If none
    // passes, it gets an empty list.
    if(multiple != null){
      FieldFilter targetFilter = multiple.getRoleFieldFilter();
      FieldFilter fldFilter = multiple.getFieldFilter();
      List<String> names = new ArrayList<String>();
      int numFields = multiple.getDataModelProvider().getDataModel().getFieldCount();
        
      for(int i = 0; i < numFields; ++i)
      {
        String name = multiple.getDataModelProvider().getDataModel().getFieldName(i);
        Field fld = multiple.getDataModelProvider().getDataModel().getField(name);
        if(targetFilter.include(fld) && fldFilter.include(fld)){
          names.add(name);
        }   //  if
      }   //      for: while
      
      multiple.setControlValue(names);
    }     //    if
  } 
    
  /**
   * Method called to clear all lists of field in this panel. 
   * 
   * <p>This is done to ensure the panel is ready to accept fields by 
   * a redistribution of fields either automatically or custom 
   * through selection at any time.
   */
  private void clearAllFieldLists()
  {
    // Targets are emptied only when a source browser exists. The choosers are cleared in every
    // case.
    if(source != null){
      source.getFieldListModel().refreshContents();
      
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
      	TargetFieldChooserControl ctrl = it.next();
        ctrl.getFieldListModel().removeAll();
      }
    }
    
    if(single != null){
      // An empty name clears the single chooser, and an empty list clears the multiple chooser.
      single.setControlValue("");
    }
    
    if(multiple != null){
      multiple.setControlValue(new ArrayList<String>());
    }
  }   //  clearAllFieldLists 
  
  /**
   * Method called to save the names of fields in field lists of the source and target
   * controls before a clear of the field lists.
   */
  private void backupAllFieldNames()
  {
    // Source and target lists are backed up only when a source browser exists. The chooser values
    // are backed up regardless.
    if(source != null){
      sourceFieldNames.clear();
      targetFieldNames.clear();
      // New copies are taken so later edits to the list models do not change the backup.
      sourceFieldNames = new Vector<String>(source.getFieldListModel().getFieldNames());  
   
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
      	TargetFieldChooserControl ctrl = it.next();
        // Keyed by property name, which restoreAllFieldNames uses to find each target's saved
        // list.
        targetFieldNames.put(ctrl.getPropertyName(), new Vector<String>(ctrl.getFieldListModel().getFieldNames()));
      }   //  for: while
    }   //  if   
    
    if(single != null){
      singleFieldName = (String) single.getControlValue();
    }     //    if 
    
    if(multiple != null){
      multipleFieldNames = new ArrayList<String>((List<String>) multiple.getControlValue());
    }     //    if 
  }    //  end backupAllFieldNames
  
  /**
   * Method called to restore the previous state of the names of fields in field lists
   * of the source and target components. 
   */
  private void restoreAllFieldNames()
  {
    // Lists are restored only if something was backed up. Otherwise the current lists are kept.
    if(source != null && (sourceFieldNames.size() != 0 || targetFieldNames.size() != 0)){
      clearAllFieldLists();
      
      source.getFieldListModel().setFieldNames(sourceFieldNames);  
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
      	TargetFieldChooserControl ctrl = it.next();
        ctrl.getFieldListModel().setFieldNames(targetFieldNames.get(ctrl.getPropertyName()));
      }   //  for: while
    }   //  if 
    
    if(single != null){
      single.setControlValue(singleFieldName);
    }     //    if 
    
    if(multiple != null){
      multiple.setControlValue(multipleFieldNames);
    }     //    if 
  }    //restoreAllFields 
    
  /**
   * Control value change event fired from control. If the property 
   * indicates the role assignment, or custom property, then the 
   * assignment of roles is re-done.
   * 
   * @param event control value change event.
   */
  public void controlValueChanged(ControlEvent event)
  {
    // changingRoleProperty ignores the change this panel makes itself in
    // updateBooleanPropertyState.
    if(event.getPropertyName().equals(roleProperty) && !changingRoleProperty){
      if(!controlManager.isInPropertySetRefresh()){
        // inRolePropertyChange stays set while fields are moved, so the resulting list events do
        // not flip the mode back to custom.
        inRolePropertyChange = true; 
        doRoleAssignment((Boolean) event.getControl().getControlValue(roleProperty));
        inRolePropertyChange = false; 
      }     //    if 
      else if(controlManager.isInResetRefresh() && !movingForReset){
        doResetRefresh();
      }    //    if 
    }    //    if 
  }    //  end controlValueChanged
    
  /**
   * Control selection change event fired from control.
   * 
   * @param event  control selection change event.
   */
  public void controlSelectionChanged(ControlEvent event)
  {
    //  Do nothing
  }    //  end controlSelectionChanged

  /**
   * Fields have been added to a list model for one of my children.
   * If role assignment is automatic it is switched to custom.
   * 
   * @param e  ListDataEvent containing event detail.
   */
  public void intervalAdded(ListDataEvent e)
  {
    updateBooleanPropertyState();
  }    //  end intervalAdded
    
  /**
   * Fields have been removed from a list model.
   * If role assignment is automatic it is switched to custom.
   * 
   * @param e  ListDataEvent containing event detail.
   */
  public void intervalRemoved(ListDataEvent e)
  {
    updateBooleanPropertyState();
  }    //  end intervalRemoved
    
  /**
   * Contents of a list model have changed.
   * 
   * @param e  ListDataEvent containing event detail.
   */
  public void contentsChanged(ListDataEvent e)
  {
    if(source != null){
      FieldDisplay.NameStyle srcStyle = source.getFieldListModel().getNameStyle();
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
      	TargetFieldChooserControl ctrl = it.next();
        ctrl.getFieldListModel().setNameStyle(srcStyle);
      }  // for: while 
    } //  if    
  }    //    end contentsChanged
  
  /**
   * Method called from a field model that has had its 
   * content changed (contentsChanged,intervalAdded,intervalRemoved).
   * If the model property and property values indicates a change, 
   * then a custom change to the abstract boolean propertiy is done.
   */
  private void updateBooleanPropertyState()
  {
    // List changes made by a role assignment are not user edits and must not change the mode.
    if(inRolePropertyChange){
      return ;
    }
    
    if(!controlManager.isInPropertySetRefresh()){
      Object roleValue = controlManager.getControlValue(roleProperty);
      // The property holds FALSE in automatic mode. Any manual change to a list while in
      // automatic mode switches the property to TRUE (custom).
      boolean automatic = (roleValue != null && roleValue.equals(Boolean.FALSE));
      
      if(automatic){
        com.obvezo.ui.common.control.Control ctrl = controlManager.getControl(roleProperty);
        if(ctrl != null){
          // Set around the update so controlValueChanged ignores the event this set fires.
          changingRoleProperty = true;
          ctrl.setControlValue(roleProperty, Boolean.TRUE);
          changingRoleProperty = false;
        }     //    if 
      }    //    if 
    }    //    if 
    else if(controlManager.isInResetRefresh() && !movingForReset){
      doResetRefresh();
    }    //    if 
  }    //    end updateBooleanPropertyState
    
  /**
   * Handle a change of controls during a reset operation. 
   * The role assignment is deferred to the event dispatch thread.
   */
  private void doResetRefresh()
  {
    // Set before posting so further events in the same reset do not post again. It is cleared only
    // when the posted task has run.
    movingForReset = true;
    SwingUtilities.invokeLater(new Runnable(){ 
      @SuppressWarnings("synthetic-access")
	  public void run(){
        // Guards the list changes made by the reassignment, as in controlValueChanged.
        inRolePropertyChange = true;
        if(controlManager.getControl(roleProperty) != null){
          doRoleAssignment((Boolean) controlManager.getControl(roleProperty).getControlValue(roleProperty));
        }      //    if 
        inRolePropertyChange = false;
        movingForReset = false;
      }    // run 
    });    // invoke later 
  }    //    end doResetRefresh
    
  /**
   * Set the data model provider for this and all children.
   * 
   * @param dmp  DataModelProvider providing the underlying data model.
   */
  protected void setDataModelProvider(DataModelProvider dmp)
  {
    // Compared by identity, so passing the current provider again neither removes nor adds a
    // listener, and the panel is never registered twice.
    if(dmp != this.dataModelProvider){
      if(this.dataModelProvider != null){
        this.dataModelProvider.removeDataModelListener(this);
      }
      this.dataModelProvider = dmp;
      if(this.dataModelProvider != null){
        this.dataModelProvider.addDataModelListener(this);
      }
    } 
  }    //    end setDataModelProvider
  
  /**
   * Called by my data model when it has been changed 
   * so that I can do any clean out that may have to occur.
   * 
   * @param event containing event detail.
   */
  public void dataModelChanged(com.obvezo.framework.common.data.DataModelEvent event)
  {
    // Runs only when a source browser exists.
    if(source != null){
      for(Iterator<TargetFieldChooserControl> it = targets.iterator(); it.hasNext();){
      	TargetFieldChooserControl ctrl = it.next();
        // Each target keeps names that pass its field filter. Names with no field in the refreshed
        // model are kept as they are.
        ctrl.getFieldList().getFieldListModel().refreshContents();
        List<String> currentNames = ctrl.getFieldList().getFieldListModel().getFieldNames();
        List<String> validNames = new Vector<String>();
        FieldFilter filter = ctrl.getFieldFilter();
        for(Iterator<String> jt = currentNames.iterator(); jt.hasNext();){
        	String name = jt.next();
          Field field = ctrl.getFieldList().getFieldListModel().getField(name);
          if(field != null){
            if(filter.include(field)){
              validNames.add(name);
            }
          }    //    if 
          else{
            validNames.add(name);
          }    //    if else 
        }     //    for: while 
        ctrl.getFieldList().getFieldListModel().setFieldNames(validNames);
      }  // for: while    
      
      List<String> currentNames = new Vector<String>();
      // The source list is rebuilt from the model, leaving out names already held by any target.
      // When the source copies fields, every name is kept.
      source.getFieldList().getFieldListModel().generateFieldNames(currentNames);
      List<String> validNames = new Vector<String>();
      for(Iterator<String> it = currentNames.iterator(); it.hasNext();){
      	String name = it.next();
        boolean found = false;
        if(!source.getFieldList().isCopyFields()){
	        // Stops at the first target that holds the name.
	        for(Iterator<TargetFieldChooserControl> jt = targets.iterator(); jt.hasNext() && !found;){
	        	TargetFieldChooserControl ctrl = jt.next();
	        	found = ctrl.getFieldList().getFieldListModel().contains(name);
	        }
        }
        if(!found){
          validNames.add(name);
        }     //   if   
      }    //  for: while
        
      source.getFieldList().getFieldListModel().setFieldNames(validNames);
    }   //   if  
  }  //  end method dataModelChanged
  
  /**
   * Gained focus for this panel. The first source field is selected 
   * if the source list has no selection, then the source list 
   * is asked to take the focus.
   *  
   * @param e  Event.
   */
  public void focusGained(FocusEvent e)
  {
    if(source != null){
      // Selects the first field only if the list is non-empty and nothing is selected yet, so an
      // existing selection survives refocusing.
      if(source.getFieldListModel().getSize() > 0 && source.getFieldList().isSelectionEmpty()){
        source.getFieldList().addSelectionInterval(0,0);
      }
      // Focus is handed on to the source list itself.
      source.getFieldList().requestFocusInWindow(); 
    }  
  }    //  end focusGained

  /**
   * Lost focus for this dialog.
   * 
   * @param e  Event.
   */
  public void focusLost(FocusEvent e)
  {
  	//	Do nothing
  }
    
}
