/*
 * Lets one structure-valued property of a parent control manager be edited through child controls,
 * one per attribute, each keyed by the attribute's name. setStructure pushes each attribute value
 * into its control while a flag is raised, so that the change events those controls fire are
 * ignored. controlValueChanged goes the other way: it swaps in the structure returned by
 * changeAttributeValue and then notifies structure listeners. Control and descriptor lookups try
 * this manager first and then fall back to the parent. Provider access and the apply, refresh and
 * reset calls are passed to the parent unchanged.
 */
package com.obvezo.ui.common.control;

import com.obvezo.core.container.ContainerSetProvider;
import com.obvezo.core.property.PropertySetProvider;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.data.DataModelEvent;
import com.obvezo.framework.common.data.DataModelProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * A control manager with a structure.
 */
public class StructureControlManager extends AbstractControlManager implements StructureEditor {

   // The structure definition.
   private final StructureDefinition structureDefinition;

   // The parent control manager.
   private final ControlManager parentControlManager;

   // The structure property.
   private final String structureProperty;

   // The structure listeners.
   private List<StructureListener> structureListeners;
   
   // The structure.
   private Structure structure;

   // The structure updating flag.
   private boolean structureUpdating = false;

   /**
    * Constructs a structure control manager.
    * 
    * @param parentControlManager
    *           the parent control manager.
    * @param structureProperty
    *           the structure property.
    */
   public StructureControlManager(ControlManager parentControlManager, String structureProperty) {
      // The parent must be non-null: it is dereferenced here, before any field is assigned, so a
      // null parent fails with NullPointerException. This manager uses the same session as its
      // parent.
      super(parentControlManager.getSession());
      this.parentControlManager = parentControlManager;
      this.structureProperty = structureProperty;

      // The property must be described by a StructureValueDescriptor. Any other descriptor, or
      // null (instanceof is false), gives IllegalArgumentException carrying the property name. So
      // every constructed instance holds a definition.
      ValueDescriptor valueDescriptor = parentControlManager.getPropertyValueDescriptor(structureProperty);
      if (valueDescriptor instanceof StructureValueDescriptor) {
         this.structureDefinition = ((StructureValueDescriptor) valueDescriptor).getStructureDefinition();
      } else {
         throw new IllegalArgumentException(structureProperty);
      }
   }

   /**
    * Return true if the control manager is a child.
    * 
    * @return true if the control manager is a child.
    */
   public boolean isChildControlManager() {
      // True for every constructed instance, because the constructor has already dereferenced the
      // parent.
      return this.parentControlManager != null;
   }

   /**
    * Return the parent control manager.
    * 
    * @return the parent control manager.
    */
   public ControlManager getParentControlManager() {
      return this.parentControlManager;
   }

   /**
    * Return the control manager path.
    * 
    * @return the control manager path.
    */
   public String getControlManagerPath() {
      // Path segments are joined with a colon. A parent path "form" and property "address" give
      // "form:address". An empty parent path gives just "address", with no leading colon.
      String path = ""; //$NON-NLS-1$
      if (isChildControlManager()) {
         path = getParentControlManager().getControlManagerPath();
         if (path.length() > 0) {
            path += ":"; //$NON-NLS-1$
         }
      }
      return path + this.structureProperty;
   }

   /**
    * Fires a structure changed event.
    */
   protected void fireStructureChangedEvent() {
      // The list stays null until the first listener is added. One event object is shared by all
      // listeners. Listeners must not add or remove listeners inside structureChanged, or the
      // LinkedList iterator throws ConcurrentModificationException.
      if (this.structureListeners != null && this.structureListeners.size() > 0) {
         StructureEvent structureEvent = new StructureEvent(this);
         for (StructureListener structureListener : this.structureListeners) {
            structureListener.structureChanged(structureEvent);
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.StructureEditor#getStructureDefinition()
    */
   public StructureDefinition getStructureDefinition() {
      return this.structureDefinition;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.StructureEditor#getStructure()
    */
   public Structure getStructure() {
      return this.structure;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.StructureEditor#setStructure(com.obvezo.framework.common.core.Structure)
    */
   public void setStructure(Structure structure) {
      // The structure must be non-null whenever some attribute has a control, since
      // getAttributeValue is called on it below.
      this.structure = structure;
      try {
         // While this flag is set, controlValueChanged ignores the events fired by the
         // setControlValue calls below. Without it, each assignment would call
         // changeAttributeValue again and fire a structure event.
         this.structureUpdating = true;
         for (int i = 0; i < this.structureDefinition.getAttributeCount(); i++) {
            String name = this.structureDefinition.getAttributeName(i);
            // Can return a parent control that has the same name if this manager has none, and
            // that control is then set as well.
            Control control = getControl(name);
            if (control != null) {
               // Attribute values are read by position, so index i pairs the i-th attribute name
               // with the i-th value.
               control.setControlValue(name, structure.getAttributeValue(i));
            }
         }
      } finally {
         // Cleared in finally so that an exception from a control does not leave later edits
         // ignored.
         this.structureUpdating = false;
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.StructureEditor#addStructureListener(com.obvezo.ui.common .control.StructureListener)
    */
   public void addStructureListener(StructureListener listener) {
      // Created on first use. The same listener can be added twice, and it is then notified twice
      // per change.
      if (this.structureListeners == null) {
         this.structureListeners = new LinkedList<StructureListener>();
      }
      this.structureListeners.add(listener);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.StructureEditor#removeStructureListener(com.obvezo.ui.common
    * .control.StructureListener)
    */
   public void removeStructureListener(StructureListener listener) {
      if (this.structureListeners != null) {
         // LinkedList.remove drops only the first occurrence of a listener that was added more
         // than once.
         this.structureListeners.remove(listener);
      }
   }

   // ================================================================
   // ControlManager Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#getPropertySetProvider()
    */
   public PropertySetProvider getPropertySetProvider() {
      // This manager holds no providers of its own; property, container and data model providers
      // all come from the parent.
      return this.parentControlManager.getPropertySetProvider();
   }

   // ================================================================
   // ControlManager Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#getContainerSetProvider()
    */
   public ContainerSetProvider getContainerSetProvider() {
      return this.parentControlManager.getContainerSetProvider();
   }

   // ================================================================
   // ControlManager Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#getDataModelProvider()
    */
   public DataModelProvider getDataModelProvider() {
      return this.parentControlManager.getDataModelProvider();
   }

   // ================================================================
   // ControlManager Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#addControl(com.obvezo.ui.common.control.Control)
    */
   public void addControl(Control control) {
      // The control is mapped under each of its property names. addControlListener is called once
      // per name, not once per control. A control with no property names is neither mapped nor
      // listened to.
      for (String propertyName : control.getPropertyNames()) {
         putControl(propertyName, control);
         control.addControlListener(this);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#removeControl(com.obvezo.ui.common.control.Control)
    */
   public void removeControl(Control control) {
      for (String propertyName : control.getPropertyNames()) {
         // Uses the name-based removal overload from the base class. It is also called once per
         // property name, to match addControl.
         removeControl(propertyName, control);
         control.removeControlListener(this);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#getControl(java.lang.String)
    */
   public Control getControl(String propertyName) {
      // A control registered here hides a parent control with the same property name.
      Control control = getControlMap().get(propertyName);
      if (control == null) {
         control = this.parentControlManager.getControl(propertyName);
      }
      return control;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#applyToPropertySetProvider()
    */
   public void applyToPropertySetProvider() {
      // Applying, refreshing and resetting act on the parent's whole property set. No attribute
      // values are copied here.
      this.parentControlManager.applyToPropertySetProvider();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#refreshFromPropertySetProvider()
    */
   public void refreshFromPropertySetProvider() {
      this.parentControlManager.refreshFromPropertySetProvider();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#resetFromPropertySetProvider()
    */
   public void resetFromPropertySetProvider() {
      this.parentControlManager.resetFromPropertySetProvider();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#isInPropertySetRefresh()
    */
   public boolean isInPropertySetRefresh() {
      // The refresh state is the parent's, so controls in this manager see the same flags as
      // controls in the parent.
      return this.parentControlManager.isInPropertySetRefresh();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#isInResetRefresh()
    */
   public boolean isInResetRefresh() {
      return this.parentControlManager.isInResetRefresh();
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlManager#getPropertyValueDescriptor(java.lang.String)
    */
   public ValueDescriptor getPropertyValueDescriptor(String propertyName) {
      // lookup structure attribute property name
      int index = this.structureDefinition.getAttributeIndex(propertyName);
      // A negative index means the name is not an attribute. Attribute descriptors take precedence
      // over parent properties with the same name.
      if (index >= 0) {
         return this.structureDefinition.getAttributeDescriptor(index);
      }

      // lookup parent control manager
      return this.parentControlManager.getPropertyValueDescriptor(propertyName);
   }

   // ================================================================
   // DataModelListener Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.framework.common.data.DataModelListener#dataModelChanged(com.obvezo.framework.common.data .DataModelEvent)
    */
   public void dataModelChanged(DataModelEvent dataModelEvent) {
   }

   // ================================================================
   // ControlListener Implementation
   // ================================================================

   /*
    * (non-Javadoc)
    * 
    * @see com.obvezo.ui.common.control.ControlListener#controlValueChanged(com.obvezo.ui.common.control.ControlEvent)
    */
   public void controlValueChanged(ControlEvent controlEvent) {
      // Set only inside setStructure, so these are echoes of values this manager has just pushed.
      if (this.structureUpdating) {
         return;
      }
      // Events for names that are not attributes of the structure, for example from controls
      // shared with the parent, change nothing.
      int index = this.structureDefinition.getAttributeIndex(controlEvent.getPropertyName());
      if (index >= 0) {
         // The value is read back from the control for that property name, not carried in the
         // event.
         Object newValue = controlEvent.getControl().getControlValue(controlEvent.getPropertyName());
         // setStructure must have run first, or this dereferences null. The new structure is
         // stored before listeners fire, so getStructure in a listener returns it.
         this.structure = this.structure.changeAttributeValue(index, newValue);
         fireStructureChangedEvent();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.obvezo.ui.common.control.ControlListener#controlSelectionChanged(com.obvezo.ui.common.control
    * .ControlEvent)
    */
   public void controlSelectionChanged(ControlEvent controlEvent) {
   }

}
