/*
 * Builds Swing controls, panels, images, status elements and toolbar buttons from extension
 * specification elements, as the Swing side of UIFactory. Most control methods follow one path:
 * they ask the ControlManager for the value descriptor of the specification's property, pick a
 * concrete control class by the descriptor's class or value type, pass the label settings, the
 * resource key and the provider cast to SwingResourceProvider, then set column, row or filter
 * attributes on the result. Several methods return null when the descriptor matches no supported
 * control, so callers must handle that. Generated identifiers come from one static counter shared
 * by every factory instance. The stored UISession supplies the application properties and
 * extension descriptors used for file choosers, the model viewer and toolbar actions.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.specification.CheckBoxControlSpecification;
import com.obvezo.core.extension.specification.CheckBoxGroupControlSpecification;
import com.obvezo.core.extension.specification.ClientDirectoryChooserControlSpecification;
import com.obvezo.core.extension.specification.ClientFileChooserControlSpecification;
import com.obvezo.core.extension.specification.ComboBoxControlSpecification;
import com.obvezo.core.extension.specification.ControlsSpecification;
import com.obvezo.core.extension.specification.FeatureSpecification;
import com.obvezo.core.extension.specification.FieldAllocatorPanelSpecification;
import com.obvezo.core.extension.specification.FieldValueTextBoxControlSpecification;
import com.obvezo.core.extension.specification.FileBrowserProperties;
import com.obvezo.core.extension.specification.FileSystemControlSpec;
import com.obvezo.core.extension.specification.FormatStyle;
import com.obvezo.core.extension.specification.IconSpecification;
import com.obvezo.core.extension.specification.ModelViewerPanelSpecification;
import com.obvezo.core.extension.specification.MultiFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.PasswordBoxControlSpecification;
import com.obvezo.core.extension.specification.PropertiesSubPanelSpecification;
import com.obvezo.core.extension.specification.RadioButtonGroupControlSpecification;
import com.obvezo.core.extension.specification.SelectorPanelSpecification;
import com.obvezo.core.extension.specification.ServerDirectoryChooserControlSpecification;
import com.obvezo.core.extension.specification.ServerFileChooserControlSpecification;
import com.obvezo.core.extension.specification.SingleFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.SingleFieldValueChooserControlSpecification;
import com.obvezo.core.extension.specification.SourceFieldsBrowserSpecification;
import com.obvezo.core.extension.specification.SpinnerControlSpecification;
import com.obvezo.core.extension.specification.StaticImageSpecification;
import com.obvezo.core.extension.specification.StaticTextSpecification;
import com.obvezo.core.extension.specification.StatusSpecification;
import com.obvezo.core.extension.specification.StructurePanelControlSpecification;
import com.obvezo.core.extension.specification.TabbedPanelSpecification;
import com.obvezo.core.extension.specification.TableControlSpecification;
import com.obvezo.core.extension.specification.TargetFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.TextAreaControlSpecification;
import com.obvezo.core.extension.specification.TextBoxControlSpecification;
import com.obvezo.core.extension.specification.ToolbarItemSpecification;
import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.core.property.descriptor.StructureMapProperty;
import com.obvezo.core.property.descriptor.StructureProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.common.UIHandle;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.resource.CFResUtil;
import com.obvezo.ui.common.UIFactory;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.common.control.StructureEditor;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.common.control.Toolbar;
import com.obvezo.ui.swing.common.SimpleFileFilter;
import com.obvezo.ui.swing.common.ToolButton;
import com.obvezo.ui.swing.common.actions.AbstractControlsAction;
import com.obvezo.ui.swing.common.actions.ApplicationAction;
import com.obvezo.ui.swing.common.actions.FeatureAction;
import com.obvezo.ui.swing.common.field.FieldRendererHelper;
import com.obvezo.ui.swing.control.AbstractFileSystemControl;
import com.obvezo.ui.swing.control.AbstractSingleSwingControl;
import com.obvezo.ui.swing.control.AbstractStructureControl;
import com.obvezo.ui.swing.control.CheckBoxControl;
import com.obvezo.ui.swing.control.CheckBoxEnumControl;
import com.obvezo.ui.swing.control.ClientDirectoryChooserControl;
import com.obvezo.ui.swing.control.ClientFileChooserControl;
import com.obvezo.ui.swing.control.ComboBoxEnumControl;
import com.obvezo.ui.swing.control.DefaultControlPanel;
import com.obvezo.ui.swing.control.FieldAllocatorPanel;
import com.obvezo.ui.swing.control.FieldValueTextBoxControl;
import com.obvezo.ui.swing.control.ListPropertyControl;
import com.obvezo.ui.swing.control.ModelViewerPanel;
import com.obvezo.ui.swing.control.MultiFieldChooserControl;
import com.obvezo.ui.swing.control.PanelSelector;
import com.obvezo.ui.swing.control.PasswordBoxControl;
import com.obvezo.ui.swing.control.RadioBooleanControl;
import com.obvezo.ui.swing.control.RadioEnumControl;
import com.obvezo.ui.swing.control.ServerDirectoryChooserControl;
import com.obvezo.ui.swing.control.ServerFileChooserControl;
import com.obvezo.ui.swing.control.SingleFieldChooserControl;
import com.obvezo.ui.swing.control.SingleFieldValueChooserControl;
import com.obvezo.ui.swing.control.SourceFieldsBrowser;
import com.obvezo.ui.swing.control.SpinnerControl;
import com.obvezo.ui.swing.control.StaticImage;
import com.obvezo.ui.swing.control.StaticTextArea;
import com.obvezo.ui.swing.control.StructureControl;
import com.obvezo.ui.swing.control.StructureMapPanelControl;
import com.obvezo.ui.swing.control.StructureMapTableControl;
import com.obvezo.ui.swing.control.SubDialogButton;
import com.obvezo.ui.swing.control.TabbedSelectorPanel;
import com.obvezo.ui.swing.control.TargetFieldChooserControl;
import com.obvezo.ui.swing.control.TextAreaControl;
import com.obvezo.ui.swing.control.TextBoxControl;
import com.obvezo.ui.swing.control.ToolbarPanel;
import com.obvezo.ui.swing.control.UIElementSelectorPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * The factory is used for creating all swing versions of the control specification types.
 * 
 * 
 */
public class SwingUIFactory implements UIFactory {

   /** 
    * The identifier of the previous created element
    */
   private static int nextId = 0; 

   /**
    * Holds the UI session, the factory is working for
    */
   private final UISession uiSession;

   /**
    * Constructor 
    * @param session the UI session
    */
   public SwingUIFactory(UISession session) {
      // The session is kept for the factory's lifetime. Later calls cast its application's
      // framework support to FrameworkApplicationSupportImpl, so the session must carry an
      // application whose support is of that class.
      uiSession = session;
   }

   /**
    * Produces identifiers of the form _ui_N. The counter is static, so every SwingUIFactory
    * instance draws from the same sequence. Because of the pre-increment the first identifier is
    * _ui_1, the next _ui_2, and 0 is never handed out.
    */
   protected static String newElementID() {
      return "_ui_" + ++nextId;
   }

   /**
    * Use the identifier from the specification if 
    * one is configured otherwise generate one.
    * 
    * @param specification the element specification
    * @return a non-null identifier
    */
   protected String getRequiredID(SpecificationElement specification) {
      // Falls back to a generated identifier in three cases: the identifier attribute is not
      // explicitly specified, the identifier is null, or it has length zero. The specified check
      // comes first, so a spec without the attribute gets a _ui_N value even if getIdentifier
      // would return something. A spec whose identifier is "grid" keeps "grid".
      if ((!specification.isAttributeSpecified(specification.getIdentifierAttribute()))
            || (specification.getIdentifier() == null) || (specification.getIdentifier().length() <= 0)) {
         return newElementID();
      }
      return specification.getIdentifier();
   }

   /**
    * Returns the extension descriptor for the feature
    * 
    * @param feature the feature implementation
    * @return the needed extension descriptor
    */
   protected ExtensionDescriptor getExtensionDescriptor(FeatureImpl feature) {
      // Resolves the descriptor through the application's extension manager, keyed by the
      // extension ID held in the feature's descriptor. The cast requires the session's framework
      // support to be a FrameworkApplicationSupportImpl. configureToolbarItem uses this lookup to
      // find action descriptors.
      return ((FrameworkApplicationSupportImpl) uiSession.getApplication().getFrameworkApplicationSupport())
            .getExtensionManager().getExtensionDescriptor(feature.getFeatureDescriptor().getExtensionID());
   }   
   
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newCheckBoxControl(com.obvezo.core.extension.specification.CheckBoxControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newCheckBoxControl( CheckBoxControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      // The descriptor of the configured property drives both the control's binding and the
      // resource key picked by getResourceKey.
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // Unlike most controls built here, the check box receives only the show-label flag, not the
      // label suffix, the above flag or the label width.
      return new CheckBoxControl(valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, spec.getShowLabel(), elements); 
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newComboBoxControl(com.obvezo.core.extension.specification.ComboBoxControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newComboBoxControl( ComboBoxControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // Only an EnumerationValueDescriptor gets a combo box; any other descriptor makes the method
      // return null.
      if (valueDescriptor instanceof EnumerationValueDescriptor) {
         ComboBoxEnumControl control = new ComboBoxEnumControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), spec.getStringAttribute("enumResourceKey"), (SwingResourceProvider)provider, manager, elements); 
         // Columns are applied after construction from the spec's integer attribute, and the enum
         // labels come from enumResourceKey passed to the constructor.
         control.setColumns(spec.getIntegerAttribute("columns"));
         return control;
      }
      return null;
   }
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newRadioButtonGroupControl(com.obvezo.core.extension.specification.RadioButtonGroupControlSpecification, java.util.Map, java.util.Map, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List, int)
    */
   public Control newRadioButtonGroupControl( RadioButtonGroupControlSpecification spec, Map<String, ControlPanel> controlPanels, Map<String, LayoutConstraints> layoutConstraints, ControlManager manager, ResourceProvider provider, List<Object> elements, int insertIndex) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // Dispatches on the value type rather than the descriptor class. ENUM builds a
      // RadioEnumControl, BOOLEAN builds a RadioBooleanControl, and every other value type falls
      // through to null.
      if (valueDescriptor.getValueType() == ValueType.ENUM) {
         // Enum labels come from enumResourceKey; the useSubPanel, rows and layoutByRow attributes
         // together with the panel and constraint maps, elements and insertIndex are passed
         // through unchanged.
         return new RadioEnumControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), spec.getStringAttribute("enumResourceKey"), (SwingResourceProvider)provider, manager, 
               controlPanels, layoutConstraints, spec.getBooleanAttribute("useSubPanel"), spec.getIntegerAttribute("rows"), spec.getBooleanAttribute("layoutByRow"), elements, insertIndex);
      } else if (valueDescriptor.getValueType() == ValueType.BOOLEAN) {
         // The boolean variant takes no enum resource key; instead it gets separate resource keys
         // for the true and false choices and the trueFirst flag.
         return new RadioBooleanControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(),
               valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager,
               controlPanels, layoutConstraints, spec.getBooleanAttribute("useSubPanel"), spec.getIntegerAttribute("rows"), spec.getBooleanAttribute("layoutByRow"), 
               spec.getStringAttribute("trueResourceKey"), spec.getStringAttribute("falseResourceKey"), spec.getBooleanAttribute("trueFirst"), elements, insertIndex);
      }
      
      return null;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newCheckBoxGroupControl(com.obvezo.core.extension.specification.CheckBoxGroupControlSpecification, java.util.Map, java.util.Map, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newCheckBoxGroupControl( CheckBoxGroupControlSpecification spec, Map<String, ControlPanel> controlPanels, Map<String, LayoutConstraints> layoutConstraints, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // Only ENUM values are supported as check box groups; any other value type returns null. No
      // insert index is passed here, unlike the radio group.
      if (valueDescriptor.getValueType() == ValueType.ENUM) {
         return new CheckBoxEnumControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), spec.getStringAttribute("enumResourceKey"), (SwingResourceProvider)provider, manager, 
               controlPanels, layoutConstraints, spec.getBooleanAttribute("useSubPanel"), spec.getIntegerAttribute("rows"), spec.getBooleanAttribute("layoutByRow"), elements);
      }
      return null;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newSpinnerControl(com.obvezo.core.extension.specification.SpinnerControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newSpinnerControl( SpinnerControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // formatStyle is read as a generic enum attribute and cast, so the spec must hold a
      // FormatStyle value there; the step size is read as a double.
      FormatStyle style = (FormatStyle) spec.getEnumAttribute("formatStyle");  
      SpinnerControl control = new SpinnerControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, spec.getDoubleAttribute("stepSize"), style, elements);
      control.setColumns(spec.getIntegerAttribute("columns"));
      // Decimal digit limits apply only to DOUBLE values. For any other value type
      // minDecimalDigits and maxDecimalDigits are never read.
      if (valueDescriptor.getValueType() == ValueType.DOUBLE) {
         control.setDecimalDigits(spec.getIntegerAttribute("minDecimalDigits"), spec.getIntegerAttribute("maxDecimalDigits"));
      }
      return control;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newTextBoxControl(com.obvezo.core.extension.specification.TextBoxControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newTextBoxControl( TextBoxControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      TextBoxControl control = new TextBoxControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      // The column count is the only setting applied after construction for a plain text box.
      control.setColumns(spec.getIntegerAttribute("columns"));
      return control;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newPasswordBoxControl(com.obvezo.core.extension.specification.PasswordBoxControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newPasswordBoxControl( PasswordBoxControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      PasswordBoxControl control = new PasswordBoxControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      // Like the text box, the password box takes only the column count after construction.
      control.setColumns(spec.getIntegerAttribute("columns"));
      return control;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newFieldTypeTextBoxControl(com.obvezo.core.extension.specification.FieldValueTextBoxControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newFieldTypeTextBoxControl( FieldValueTextBoxControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      FieldValueTextBoxControl control = new FieldValueTextBoxControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      control.setColumns(spec.getIntegerAttribute("columns"));
      // fieldControl is handed over as the raw string from the spec; this factory does not look up
      // the named control.
      control.setFieldChooser(spec.getStringAttribute("fieldControl"));
      return control;
   }

   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newTextAreaControl(com.obvezo.core.extension.specification.TextAreaControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newTextAreaControl( TextAreaControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      TextAreaControl control = new TextAreaControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      // Rows and columns are set together in one call, both taken as integer attributes of the
      // spec.
      control.setRowsAndColumns(spec.getIntegerAttribute("rows"), spec.getIntegerAttribute("columns"));
      return control;
   }
   
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newSingleFieldChooserControl(com.obvezo.core.extension.specification.SingleFieldChooserControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newSingleFieldChooserControl( SingleFieldChooserControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      SingleFieldChooserControl control = new SingleFieldChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      // The chooser gets the manager's data model provider first, then the plain field filter and
      // the role field filter from the spec, then its column count.
      control.setDataModelProvider(manager.getDataModelProvider());
      control.setFieldFilter(spec.getFieldFilter());
      control.setRoleFieldFilter(spec.getRoleFieldFilter());
      control.setColumns(spec.getIntegerAttribute("columns"));
      return control;
   }
   
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newMultiFieldChooserControl(com.obvezo.core.extension.specification.MultiFieldChooserControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newMultiFieldChooserControl( MultiFieldChooserControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // Besides the common label settings, this chooser receives the spec's measurement type list
      // at construction.
      MultiFieldChooserControl control = new MultiFieldChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, spec.getMeasurementTypeList(), elements);
      control.setDataModelProvider(manager.getDataModelProvider());
      control.setFieldFilter(spec.getFieldFilter());
      control.setRoleFieldFilter(spec.getRoleFieldFilter());
      // Rows and columns are set separately after the filters.
      control.setRows(spec.getIntegerAttribute("rows"));
      control.setColumns(spec.getIntegerAttribute("columns"));      
      return control;
   }
   
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newSingleFieldValueChooserControl(com.obvezo.core.extension.specification.SingleFieldValueChooserControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newSingleFieldValueChooserControl( SingleFieldValueChooserControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());      
      // The editable, show-labels and validate flags come from dedicated spec getters rather than
      // generic attributes and must be given at construction.
      SingleFieldValueChooserControl control = new SingleFieldValueChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), spec.isEditable(), spec.showLabels(), spec.isValidate(), 
            valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, elements);
      control.setFieldChooser(spec.getStringAttribute("fieldControl"));
      control.setColumns(spec.getIntegerAttribute("columns"));
      return control;
   }
   
   /* (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newFileSystemControl(com.obvezo.core.extension.specification.FileSystemControlSpec, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   @SuppressWarnings("unchecked")
   public Control newFileSystemControl( FileSystemControlSpec spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      // Stays null when the spec is none of the four chooser subtypes; then all configuration
      // below is skipped and null is returned.
      AbstractFileSystemControl control = null;
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // The provider is cast once here, for construction and for the resource lookups after it.
      SwingResourceProvider swingProvider = (SwingResourceProvider) provider; 
      // The client and server, file and directory variants share one constructor shape. Each also
      // receives the application-wide choice from useApplicationFileChoosers, which reads the
      // property again on every call.
      if (spec instanceof ClientFileChooserControlSpecification) {
         control = new ClientFileChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), swingProvider, manager, 
               spec.getStringAttribute("buttonResourceKey"), useApplicationFileChoosers(), elements);
      } else if (spec instanceof ClientDirectoryChooserControlSpecification) {
         control = new ClientDirectoryChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), swingProvider, manager, 
               spec.getStringAttribute("buttonResourceKey"), useApplicationFileChoosers(), elements);
      } else if (spec instanceof ServerFileChooserControlSpecification) {
         control = new ServerFileChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), swingProvider, manager, 
               spec.getStringAttribute("buttonResourceKey"), useApplicationFileChoosers(), elements);
      } else if (spec instanceof ServerDirectoryChooserControlSpecification) {
         control = new ServerDirectoryChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), swingProvider, manager, 
               spec.getStringAttribute("buttonResourceKey"), useApplicationFileChoosers(), elements);
      }
      if (control != null) {
         control.setColumns(spec.getIntegerAttribute("columns"));
         // The title key is resolved through the provider, so the dialog gets the resolved string
         // rather than the key itself.
         control.setDialogTitle(swingProvider.getString(spec.getStringAttribute("dialogTitleKey")));
         // The chooser mode feeds two settings: the approve button label, looked up in the system
         // resource provider under FileBrowser. followed by the mode's label, and the read mode
         // flag from isRead.
         FileBrowserProperties.ChooserMode mode = (FileBrowserProperties.ChooserMode)spec.getEnumAttribute("mode");
         control.setApproveButtonText(swingProvider.getSystemResourceProvider().getLabel("FileBrowser." + mode.getLabel()));
         control.setHelpLink(spec.getStringAttribute("helpLink"));
         control.setReadMode(mode.isRead());
         control.setAllFilesAllowed(spec.getBooleanAttribute("allowAllFiles"));
         // The help link, the all-files flag and the default filter index are copied from the spec
         // as given.
         control.setDefaultFilterIndex(spec.getIntegerAttribute("defaultFilterIndex"));   
         // Each FileFilter child becomes a SimpleFileFilter whose description is the label for its
         // resourceKey and whose pattern is copied, kept in document order. For example two
         // children give a two-item list. When getChildElements returns null, setFileFilters is
         // never called and the control keeps whatever filters it already had.
         Iterator filters = spec.getChildElements("FileFilter");
         if (filters != null) {
            List fileFilters = new LinkedList();
            while (filters.hasNext()) {
               XMLElement filter = (XMLElement) filters.next();
               fileFilters.add(new SimpleFileFilter(swingProvider.getLabel(filter.getStringAttribute("resourceKey")), filter.getStringAttribute("pattern")));
            }
            control.setFileFilters(fileFilters);
         }
      }
      return control;
   }
   
   /**
    * Creates a new explicit structure control depending on the property type and configuration.
    * 
    * @param spec the control specification
    * @param editor the structure editor
    * @param container the parent container
    * @param manager the control manager
    * @param provider the UI resource provider
    * @return the corresponding control
    */
   public Control newStructurePanelControl( StructurePanelControlSpecification spec, StructureEditor editor, ControlPanel container, ControlManager manager, ResourceProvider provider) {
      // Stays null unless the descriptor is one of the two structure kinds, so other properties
      // make the method return null.
      AbstractStructureControl control = null;
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // StructureProperty is tested first, so a descriptor that were both kinds would get a
      // StructureControl.
      if (valueDescriptor instanceof StructureProperty) {
         control = new StructureControl(valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, editor, container);
      } else if (valueDescriptor instanceof StructureMapProperty) {
         control = new StructureMapPanelControl(valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, editor, container);
         // Only the map variant needs a key attribute and the name of a key provider control, both
         // taken verbatim from the spec.
         control.setKeyAttribute(spec.getStringAttribute("keyAttribute"));
         control.setKeyProvider(spec.getStringAttribute("keyProviderControl"));
      }
      return control;
   }
   

   /**
    * Creates a new table control depending on the property type and configuration.
    * 
    * @param spec the control specification
    * @param manager the control manager
    * @param provider the UI resource provider
    * @param elements the collecting elements
    * @return the corresponding control
    */
   public Control newTableControl(TableControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      AbstractSingleSwingControl control = null;
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());
      // The table configuration is built before the descriptor is inspected, so both table
      // variants share the same visible row count and column widths.
      TableConfiguration config = new TableConfiguration();
      config.setVisibleRowCount(spec.getIntegerAttribute("rows"));
      int[] widths = spec.getColumnWidths();
      // Column widths are set only when the spec supplies them; otherwise TableConfiguration keeps
      // its own setting.
      if (widths != null) {
         config.setColumnWidths(widths);
      }
      // StructureMapProperty is checked before CollectionValueDescriptor. A descriptor of neither
      // kind leaves the control null and the method returns null.
      if (valueDescriptor instanceof StructureMapProperty) {
         control = new StructureMapTableControl(valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, config, elements);
         ((StructureMapTableControl)control).setKeyAttribute(spec.getStringAttribute("keyAttribute"));
         ((StructureMapTableControl)control).setKeyProvider(spec.getStringAttribute("keyProviderControl"));
      } else if (valueDescriptor instanceof CollectionValueDescriptor) {
         // The list control additionally takes the column title and cell resource keys, the new
         // button flag and its resource key, and the delete and row reorder flags.
         control = new ListPropertyControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getLabelAbove(), spec.getLabelWidth(), 
               valueDescriptor, spec.getResourceKey(valueDescriptor), (SwingResourceProvider)provider, manager, config, 
               spec.getStringAttribute("columnTitleKey"), spec.getStringAttribute("columnResourceKey"), spec.getBooleanAttribute("showNewButton"), spec.getStringAttribute("newButtonResourceKey"), 
               spec.getBooleanAttribute("showDeleteButton"), spec.getBooleanAttribute("allowRowReorder"), elements);
      }
      return control;
   } 

   /**
    * Creates an empty control panel
    * @param id the panel identifier
    * @return the requested panel
    */
   public ControlPanel newControlPanel(String id) {
      // Creates an empty panel with the given identifier and applies no specification settings.
      return new DefaultControlPanel(id);
   }  

   /**
    * Creates the panel for the property set
    * 
    * @param spec the panel specification
    * @param manager the control manager
    * @param provider the resource provider
    * @return a new panel
    */
   public ControlPanel newControlPanel(XMLElement spec, ControlManager manager, ResourceProvider provider) {
      // Uses the spec's identifier as is, without the generated fallback of getRequiredID, then
      // applies the spec's common component settings through UIUtilities.
      DefaultControlPanel panel = new DefaultControlPanel(spec.getIdentifier());
      UIUtilities.getInstance().configureComponent(panel, spec, (SwingResourceProvider)provider);
      return panel;
   }  

   /**
    * Creates the tabbed panel with empty children
    * @param id the panel identifier
    * @return the requested panel
    */
   public SelectorPanel newTabbedPanel(String id) {
      // Creates a tabbed selector with the given identifier and no children.
      return new TabbedSelectorPanel(id);
   }  
      
   /**
    * Creates the tabbed panel for the property set
    * 
    * @param spec the panel specification
    * @param manager the control manager
    * @param provider the resource provider
    * @param elements the collecting elements
    * @return a new panel
    */
   public SelectorPanel newTabbedPanel(TabbedPanelSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      // SIDEBAR style builds a PanelSelector whose title and mnemonic both come from resourceKey.
      // Any other style value falls through to a TabbedSelectorPanel.
      if (spec.getEnumAttribute("style") == TabbedPanelSpecification.Style.SIDEBAR) {
         String title = ((SwingResourceProvider)provider).getLabel(spec.getStringAttribute("resourceKey"));
         Integer mnemonic = ((SwingResourceProvider)provider).getAccessKey(spec.getStringAttribute("resourceKey"));
         PanelSelector panel = new PanelSelector(spec.getIdentifier(), title, mnemonic);
         // For the sidebar, the panel's inner item list goes into elements, not the panel itself;
         // the tabbed variant adds the selector directly.
         elements.add(panel.getItemList());
         return panel;
      }
      SelectorPanel selector = new TabbedSelectorPanel(spec.getIdentifier());
      elements.add(selector);
      return selector;
   }  
  
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newStaticText(com.obvezo.core.extension.specification.StaticTextSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newStaticText(StaticTextSpecification specification, ControlManager manager, ResourceProvider provider) {
      // The text area is built with the spec's ID and reads its text through the textKey attribute
      // name; rows and columns are set right after.
      StaticTextArea staticTextArea = new StaticTextArea(specification.getID(), manager, specification, "textKey", (SwingResourceProvider)provider);
      staticTextArea.setRows(specification.getIntegerAttribute("rows"));
      staticTextArea.setColumns(specification.getIntegerAttribute("columns"));
      // narrow the default preferred width when only few columns are configured
      Dimension defaultSize = staticTextArea.getPreferredSize();
      Insets insets = staticTextArea.getInsets();
      // width holds the left plus right insets, so the test below compares the content width
      // alone.
      int width = (insets != null) ? (insets.left + insets.right) : 0;
      // Narrowing only happens when the content width is exactly 100 and fewer than 10 columns are
      // set; wider column counts keep the default preferred size.
      if ((defaultSize.width - width == 100) && (staticTextArea.getColumns() < 10)) {
         // The new width is the width of the letter m times the column count. Example: 6 columns
         // with an m 8 pixels wide give a preferred width of 48; the height of the default size is
         // kept.
         defaultSize.width = staticTextArea.getFontMetrics(staticTextArea.getFont()).charWidth('m') * staticTextArea.getColumns();
         staticTextArea.setPreferredSize(defaultSize);  
      }
      return staticTextArea;
   }

   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newStaticImage(com.obvezo.core.extension.specification.StaticImageSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newStaticImage(StaticImageSpecification specification, ControlManager manager, ResourceProvider provider) {
      StaticImage image = new StaticImage(specification.getID());
      UIUtilities.getInstance().configureLabel(image, specification.getStringAttribute("resourceKey"), (SwingResourceProvider)provider, false);
      UIUtilities.getInstance().configureComponent(image, specification, (SwingResourceProvider)provider);
      // The vertical text position defaults to BOTTOM; only TOP and MIDDLE change it, MIDDLE
      // mapping to CENTER.
      int position = SwingConstants.BOTTOM;
      CFEnum alignment = specification.getEnumAttribute("labelVerticalAlignment"); 
      if (alignment == StaticImageSpecification.VerticalAlignment.TOP) {
         position = SwingConstants.TOP;
      } else if (alignment == StaticImageSpecification.VerticalAlignment.MIDDLE) {
         position = SwingConstants.CENTER;
      }
      image.setVerticalTextPosition(position);
      // The horizontal position is reset to CENTER before mapping, with LEFT and RIGHT as the only
      // overrides.
      position = SwingConstants.CENTER;
      alignment = specification.getEnumAttribute("labelHorizontalAlignment"); 
      if (alignment == StaticImageSpecification.HorizontalAlignment.LEFT) {
         position = SwingConstants.LEFT;
      } else if (alignment == StaticImageSpecification.HorizontalAlignment.RIGHT) {
         position = SwingConstants.RIGHT;
      }
      image.setHorizontalTextPosition(position);
      // imageType can replace any icon configured earlier: INFORMATION loads the bundled
      // infodot.png, MEASURES draws a watermark for the spec's measurement types, and other types
      // keep the icon as configured.
      CFEnum type = specification.getEnumAttribute("imageType"); 
      if (type == StaticImageSpecification.ImageType.INFORMATION) {
         URL location = CFResUtil.getImageResource("infodot.png");
         // A missing image resource leaves the icon untouched instead of setting an empty icon.
         if (location != null) {
            image.setIcon(new ImageIcon(location));
         }
      } else if (type == StaticImageSpecification.ImageType.MEASURES) {
         BufferedImage imgMeasures = FieldRendererHelper.getInstance().getMeasuresWatermarkImage(((SwingResourceProvider)provider).getSystemResourceProvider(), specification.getMeasurementTypeList());
         image.setIcon(new ImageIcon(imgMeasures));
      }
      return image;
   }   
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newSourceFieldsBrowserControl(com.obvezo.core.extension.specification.SourceFieldsBrowserSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public UIElement newSourceFieldsBrowserControl(SourceFieldsBrowserSpecification specification, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      // The browser reads fields from the manager's data model provider and gets the measurement
      // types, label flag and copy mode at construction; the field filter is applied afterwards.
      SourceFieldsBrowser fieldsBrowser = new SourceFieldsBrowser(specification.getID(), specification.getResourceKey(), (SwingResourceProvider)provider, specification.isShowLabel(), specification.getMeasurementTypeList(), specification.isCopyFields(), manager.getDataModelProvider(), elements);
      fieldsBrowser.setFieldFilter(specification.getFieldFilter());
      return fieldsBrowser;
   } 
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newTargetFieldChooserControl(com.obvezo.core.extension.specification.TargetFieldChooserControlSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public Control newTargetFieldChooserControl(TargetFieldChooserControlSpecification spec, ControlManager manager, ResourceProvider provider, List<Object> elements) {
      ValueDescriptor valueDescriptor = manager.getPropertyValueDescriptor(spec.getProperty());      
      // Arrow button alignment and orientation, copy mode, max fields and measurement types are
      // fixed at construction; the label above and label width settings are not passed.
      TargetFieldChooserControl control = new TargetFieldChooserControl(spec.getShowLabel(), spec.getAddLabelSuffix(), spec.getArrowButtonAlignment(), spec.getArrowButtonOrientation(), spec.isCopyFields(), spec.getMaxFields(), spec.getMeasurementTypeList(), valueDescriptor, spec.getResourceKey(valueDescriptor), 
            (SwingResourceProvider)provider, manager);
      // As with the field choosers, the data model provider comes from the manager; here the role
      // filter is set before the plain field filter.
      control.setDataModelProvider(manager.getDataModelProvider());
      control.setRoleFieldFilter(spec.getRoleFieldFilter());
      control.setFieldFilter(spec.getFieldFilter());
      // The inner field list, not the chooser itself, is added to elements.
      elements.add(control.getFieldList());
      return control;
   }
      
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newFieldAllocatorPanel(com.obvezo.core.extension.specification.FieldAllocatorPanelSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public FieldAllocatorPanel newFieldAllocatorPanel(FieldAllocatorPanelSpecification specification, ControlManager manager, ResourceProvider provider, List<Object> elements) {
	   // The allocator is built from the spec's role property and custom role value; common
	   // component settings are applied afterwards through UIUtilities.
	   FieldAllocatorPanel allocatorPanel = new FieldAllocatorPanel(specification.getID(), specification.getRoleProperty(), specification.getRoleCustomValue(), (SwingResourceProvider)provider, manager, elements);
	   UIUtilities.getInstance().configureComponent(allocatorPanel, specification, (SwingResourceProvider)provider);
      return allocatorPanel;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newSubPanelButton(com.obvezo.core.extension.specification.PropertiesSubPanelSpecification, com.obvezo.ui.common.control.ControlPanel, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   @SuppressWarnings("unchecked")
   public UIElement newSubPanelButton(PropertiesSubPanelSpecification specification, ControlPanel panel, ControlManager manager, ResourceProvider provider, List<Object> collector) {
      // Stays null when no FeatureSpecification lies on the path to the root, and the button then
      // gets null validations.
      ValidationsSpecification validations = null;
      XMLElement[] pathToRoot = specification.getPathToRoot();
      // Scans the path in array order and stops at the first FeatureSpecification, taking its
      // Validations child; any later match is ignored.
      for (XMLElement element : pathToRoot) {
         if (element instanceof FeatureSpecification) {
            validations = (ValidationsSpecification) element.getChildElement("Validations");
            break;
         }
      }
      // The configure-button flag from the spec and the collector list are passed at construction
      // together with the target panel.
      SubDialogButton button = new SubDialogButton(specification.getIdentifier(), panel, specification.getStringAttribute("buttonResourceKey"), (SwingResourceProvider)provider, manager, validations, collector, specification.isConfigureButton());
      // The dialog title key is resolved through the provider; the extension ID set below is the
      // spec's root ID.
      button.setDialogTitle(provider.getString(specification.getStringAttribute("dialogTitleKey")));      
      button.setHelpLink(specification.getStringAttribute("helpLink"));
      button.setExtensionID(specification.getSpecificationRootID());
      return button;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newPanelSelector(com.obvezo.core.extension.specification.SelectorPanelSpecification, java.util.List, java.util.Map, java.util.List, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newPanelSelector(SelectorPanelSpecification specification, List<String> selectorList, Map<String, Condition> conditionMap, List<UIElement> componentList, ControlManager manager, ResourceProvider provider) {
      // Uses the configured identifier or a generated one, then hands the selector names, their
      // conditions and the components to the panel in one call.
      String id = getRequiredID(specification);
      UIElementSelectorPanel panel = new UIElementSelectorPanel(id, manager);
      panel.setSelectableComponents(selectorList, conditionMap, componentList);
      return panel;
   }
      
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#makeConditionDependent(com.obvezo.framework.ui.common.UIElement, com.obvezo.ui.common.control.ControlManager)
    */
   public UIElement makeConditionDependent(UIElement element, ControlManager manager) {
      // The element must be a SwingElement, as it is cast. When the wrapper reports a null or
      // empty identifier it gets a generated _ui_N one.
      SwingElementWrapper wrapper = new SwingElementWrapper((SwingElement)element, manager);
      if ((wrapper.getID() == null) || (wrapper.getID().length() == 0)) {
         wrapper.setID(newElementID());
      }
      return wrapper;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newModelViewerPanel(com.obvezo.core.extension.specification.ModelViewerPanelSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider, java.util.List)
    */
   public ModelViewerPanel newModelViewerPanel(ModelViewerPanelSpecification specification, ControlManager manager, ResourceProvider provider, List<Object> elements) {      
      // The panel always has an identifier, configured or generated.
      String id = getRequiredID(specification);
	   ModelViewerPanel modelViewerPanel = new ModelViewerPanel(id, specification.getStringAttribute("container"), manager, (SwingResourceProvider)provider, elements);
      UIUtilities.getInstance().configureComponent(modelViewerPanel, specification, (SwingResourceProvider)provider);      
      // The model viewer directory is the applicationJars application property cast to String;
      // both the UI locale and the output locale are set to the session's resource locale.
      modelViewerPanel.setModelViewerDirectory((String)((FrameworkApplicationSupportImpl)uiSession.getApplication().getFrameworkApplicationSupport())
            .getApplicationProperties().getProperty("applicationJars"));
      modelViewerPanel.setModelViewerUILocale(manager.getSession().getResourceLocale());
      modelViewerPanel.setModelViewerOutputLocale(manager.getSession().getResourceLocale());
      // The panel is registered as a container set listener on the manager's provider, so it stays
      // attached to that provider after creation.
      manager.getContainerSetProvider().addContainerSetListener(modelViewerPanel);
      return modelViewerPanel;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newToolbar(com.obvezo.core.extension.specification.ControlsSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public Toolbar newToolbar(ControlsSpecification controls, ControlManager manager, ResourceProvider provider) {
      // The toolbar panel uses the controls specification's identifier as is and gets its common
      // component settings through UIUtilities.
      ToolbarPanel panel = new ToolbarPanel(controls.getIdentifier());
      UIUtilities.getInstance().configureComponent(panel, controls, (SwingResourceProvider)provider);
      return panel;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newToolbarItem(com.obvezo.core.extension.specification.ToolbarItemSpecification, com.obvezo.framework.ui.common.UIHandle, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newToolbarItem(ToolbarItemSpecification item, UIHandle handle, ControlManager manager, ResourceProvider provider) {
      // The button is created without an action; configureToolbarItem attaches one afterwards, and
      // the button stays without an action if the action id is unknown.
      ToolButton button = new ToolButton(getRequiredID(item), null);
      configureToolbarItem(button, item, handle, manager, provider);      
      return button;
   }
   
   /**
    * Wires a toolbar button to the action named by the item's action attribute. It is public so
    * existing elements can be configured as well as newly built ones.
    */
   public void configureToolbarItem(UIElement element, ToolbarItemSpecification item, UIHandle handle, ControlManager manager, ResourceProvider provider) {
      // A null element is ignored. Otherwise the element must be a JButton and the manager's
      // property set provider a FeatureImpl, since both are cast.
      if (element != null) {
         ExtensionDescriptor descriptor = getExtensionDescriptor((FeatureImpl)manager.getPropertySetProvider());
         String id = item.getStringAttribute("action");
         // The action id is looked up in the extension descriptor of the feature; an unknown id
         // leaves the button unconfigured.
         ActionDescriptor action = descriptor.getActionDescriptor(id);
         if (action != null) {
            AbstractControlsAction delegate = null;
            // Framework actions are bound to the control manager, application actions to the UI
            // session and the given handle.
            if (action.isFrameworkAction()) {
               delegate = new FeatureAction(id, action, manager);
            } else if (action.isApplicationAction()) {
               delegate = new ApplicationAction(id, action, uiSession, handle);
            }
            ((JButton)element).setAction(delegate);
            // The button's resources come from the action descriptor's resource key, not from the
            // toolbar item.
            UIUtilities.getInstance().configureButton((JButton)element, action.getResourceKey(), (SwingResourceProvider)provider);
         }
      }
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newIcon(com.obvezo.core.extension.specification.IconSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newIcon(IconSpecification specification, ControlManager manager, ResourceProvider provider) {
      // Same label and component setup as newStaticImage, without the alignment or image type
      // handling.
      StaticImage image = new StaticImage(specification.getID());
      UIUtilities.getInstance().configureLabel(image, specification.getStringAttribute("resourceKey"), (SwingResourceProvider)provider, false);
      UIUtilities.getInstance().configureComponent(image, specification, (SwingResourceProvider)provider);
      return image;
   }

   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newStatusText(com.obvezo.core.extension.specification.StatusSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newStatusText(StatusSpecification spec, ControlManager manager, ResourceProvider provider) {
      // Status text reuses StaticTextArea with the textKey attribute; the border is replaced with
      // an empty one.
      StaticTextArea staticTextArea = new StaticTextArea(spec.getIdentifier(), manager, spec, "textKey", (SwingResourceProvider)provider);
      staticTextArea.setBorder(BorderFactory.createEmptyBorder());
      return staticTextArea;
   }
   
   /*
    * (non-Javadoc)
    * @see com.obvezo.ui.common.UIFactory#newStatusIcon(com.obvezo.core.extension.specification.StatusSpecification, com.obvezo.ui.common.control.ControlManager, com.obvezo.framework.common.core.ResourceProvider)
    */
   public UIElement newStatusIcon(StatusSpecification spec, ControlManager manager, ResourceProvider provider) {
      // The icon's label comes from the iconKey attribute; like the status text, its border is
      // replaced with an empty one.
      StaticImage image = new StaticImage("");
      UIUtilities.getInstance().configureLabel(image, spec.getStringAttribute("iconKey"), (SwingResourceProvider)provider, false);
      UIUtilities.getInstance().configureComponent(image, spec, (SwingResourceProvider)provider);
      image.setBorder(BorderFactory.createEmptyBorder());
      return image;
   }

   /**
    * Returns whether to use the application specific file choosers as the 
    * application is serving all file requests.
    * 
    * @return using the application specific file chooser
    */
   private boolean useApplicationFileChoosers() {
      // The property is read again on every call, so each new file chooser control sees the
      // current value.
      Object result = ((FrameworkApplicationSupportImpl)uiSession.getApplication().getFrameworkApplicationSupport())
            .getApplicationProperties().getProperty("useApplicationFileSystemChoosers");
      // Only an actual Boolean TRUE enables the application choosers: a missing property, null,
      // Boolean FALSE or the String "true" all yield false.
      return (result instanceof Boolean) && result.equals(Boolean.TRUE);    
   }
}
