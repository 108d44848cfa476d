package com.obvezo.ui.common;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.specification.CheckBoxControlSpecification;
import com.obvezo.core.extension.specification.CheckBoxGroupControlSpecification;
import com.obvezo.core.extension.specification.ComboBoxControlSpecification;
import com.obvezo.core.extension.specification.ControlsSpecification;
import com.obvezo.core.extension.specification.FieldAllocatorPanelSpecification;
import com.obvezo.core.extension.specification.FieldValueTextBoxControlSpecification;
import com.obvezo.core.extension.specification.FileSystemControlSpec;
import com.obvezo.core.extension.specification.IconSpecification;
import com.obvezo.core.extension.specification.ModelViewerPanelSpecification;
import com.obvezo.core.extension.specification.MultiFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.PasswordBoxControlSpecification;
import com.obvezo.core.extension.specification.PropertiesSubPanelSpecification;
import com.obvezo.core.extension.specification.RadioButtonGroupControlSpecification;
import com.obvezo.core.extension.specification.SelectorPanelSpecification;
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
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.common.UIHandle;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.common.control.StructureEditor;
import com.obvezo.ui.common.control.Toolbar;

import java.util.List;
import java.util.Map;

/**
 * 
 * A method factory interface to generate panel, controls and other kinds of customized UI component
 * 
 */
public interface UIFactory  {
	
    // ============================= controls ======================================
	/**
	 * Create a new CheckBoxControl which is a subclass of Control
	 * @param cbcs CheckBoxControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro 
	 * @param components Collection for storing focusable components
	 * @return A new CheckBoxControl
	 */
	public Control newCheckBoxControl( CheckBoxControlSpecification cbcs, ControlManager controlManager, ResourceProvider resPro
			,List<Object> components);
	/**
	 * Create a new ComboBoxControl which is a subclass of Control
	 * @param cbcs ComboBoxControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro 
	 * @param components Collection for storing focusable components
	 * @return A new ComboBoxControl.
	 */
	public Control newComboBoxControl( ComboBoxControlSpecification  cbcs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	/**
	 * Create a new RadioButtonGroupControl which is a subclass of Control
	 * @param rbgcs RadioButtonGroupControlSpecification
	 * @param controlPanels Map of available ControlPanels
	 * @param layoutInfoMap Layout info (LayoutConstraints*) for each control  filled by the fct.
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @param insertIndex Index in components at which the button group is inserted
	 * @return A new RadioButtonGroupControl
	 */
	public  Control newRadioButtonGroupControl( RadioButtonGroupControlSpecification rbgcs
			,Map<String,  ControlPanel> controlPanels, Map<String, LayoutConstraints> layoutInfoMap
			,ControlManager controlManager, ResourceProvider resPro, List<Object> components, int insertIndex);

	/**
	 * Create a new CheckBoxGroupControl which is a subclass of Control
	 * @param cbgcs CheckBoxGroupControlSpecification
	 * @param controlPanels Map of available ControlPanels
	 * @param layoutInfoMap Layout info (LayoutConstraints*) for each control  filled by the fct.
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new CheckBoxGroupControl.
	 */
	public Control newCheckBoxGroupControl( CheckBoxGroupControlSpecification cbgcs
			, Map<String, ControlPanel> controlPanels, Map<String, LayoutConstraints> layoutInfoMap
			, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new SpinnerControl which is a subclass of Control
	 * @param scs SpinnerControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new SpinnerControl.
	 */
	public Control newSpinnerControl( SpinnerControlSpecification scs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new TextBoxControl which is a subclass of Control
	 * @param tbcs TextBoxControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new TextBoxControl.
	 */
	public Control newTextBoxControl( TextBoxControlSpecification tbcs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new PasswordBoxControl which is a subclass of Control
	 * @param pbcs PasswordBoxControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new PasswordBoxControl.
	 */
	public Control newPasswordBoxControl( PasswordBoxControlSpecification pbcs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new FieldValueTextBoxControl instance based on specification.
	 * @param fvtbcSpec FieldValueTextBoxControlSpecification
	 * @param controlManager ControlManager
	 * @param resourceProvider
	 * @param components Collection for storing focusable components
	 * @return A new FieldValueTextBoxControl.
	 */
	public Control newFieldTypeTextBoxControl(FieldValueTextBoxControlSpecification fvtbcSpec, ControlManager controlManager, ResourceProvider resourceProvider
			, List<Object> components);

	/**
	 * Create a new TextAreaControl which is a subclass of Control
	 * @param tabcs TextAreaControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new TextAreaControl.
	 */
	public Control newTextAreaControl( TextAreaControlSpecification tabcs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	/**
	 * Create a new SingleFieldChooserControl which is a subclass of Control
	 * @param sfccs SingleFieldChooserControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new SingleFieldChooserControl.
	 */
	public Control newSingleFieldChooserControl( SingleFieldChooserControlSpecification  sfccs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new MultiFieldChooserControl which is a subclass of Control
	 * @param mfccs MultiFieldChooserControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new MultiFieldChooserControl.
	 */
	public Control newMultiFieldChooserControl( MultiFieldChooserControlSpecification  mfccs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new SingleFieldValueChooserControl which is a subclass of Control
	 * @param sfvccs SingleFieldValueChooserControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new SingleFieldValueChooserControl.
	 */
	public Control newSingleFieldValueChooserControl( SingleFieldValueChooserControlSpecification  sfvccs, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new file system Control
	 * @param fscc FileSystemControlSpec
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new file system Control
	 */
	public Control newFileSystemControl ( FileSystemControlSpec fscc, ControlManager controlManager
			, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new StructurePanelControl which is a subclass of Control
	 * @param spcs StructurePanelControlSpecification
	 * @param structureEditor The StructureEditor for the Control
	 * @param controlPanel A ControlPanel which is to be associated with the Control
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return A new StructurePanelControl.
	 */
	public Control newStructurePanelControl( StructurePanelControlSpecification spcs,
			StructureEditor structureEditor, ControlPanel controlPanel,
			ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Create a new TableControl which is a subclass of Control
	 * @param tabcss TableControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new TableControl.
	 */
	public Control newTableControl(TableControlSpecification tabcss, ControlManager controlManager
			, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new FieldChooserControl which is a subclass of Control
	 * @param tfccSpec TargetFieldChooserControlSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new FieldChooserControl.
	 */
	public Control newTargetFieldChooserControl( TargetFieldChooserControlSpecification tfccSpec, ControlManager controlManager
			, ResourceProvider resPro
			, List<Object> components);
	// ===================================================================
	// =========================== non-control elements ==================
	
	
	/**
	 * Create a new ControlPanel instance 
	 * @param id Identifying name given to the ControlPanel
	 * @return A new ControlPanel with the given id
	 */
	public ControlPanel newControlPanel(String id);
	
	/**
	 * Create a new ControlPanel instance based on configuration information provided by
	 *   the XMLElement parameter 'controlPanelSpec'
	 * @param controlPanelSpec The XMLElement describing the ControlPanel
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return A new ControlPanel based on the given specification
	 */
	public ControlPanel newControlPanel( XMLElement controlPanelSpec, ControlManager controlManager,  ResourceProvider resPro);
	
	/**
	 * Create a new SelectorPanel instance 
	 * @param id Identifying name given to the SelectorPanel
	 * @return A new SelectorPanel with the given id
	 */
	public SelectorPanel newTabbedPanel(String id);
	
	/**
	 * Create a new SelectorPanel instance from the provided TabbedPanelSpecification
	 * @param specification TabbedPanelSpecification  
	 * @param components Collection for storing focusable components
	 * @return A new TabbedPanel based on the provided TabbedPanelSpecification
	 */
	public SelectorPanel newTabbedPanel( TabbedPanelSpecification specification, ControlManager controlManager,  ResourceProvider resPro, List<Object> components);
	
	/**
	 * Create a new Static Text UIElement based on the StaticTextSpecification
	 * @param specification StaticTextSpecification  
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return A new StaticText UIElement created from the StaticTextSpecification
	 */
	public UIElement newStaticText( StaticTextSpecification specification
			, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Create a new Static Image UIElement based on the StaticImageSpecification
	 * @param specification StaticImageSpecification 
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return A new StaticImage UIElement created from the StaticImageSpecification
	 */
	public UIElement newStaticImage( StaticImageSpecification specification, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Create a new SourceFieldsBrowserControl from the SourceFieldsBrowserSpecification
	 * @param sfbs SourceFieldsBrowserSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new SourceFieldsBrowser Control
	 */
	public UIElement newSourceFieldsBrowserControl(SourceFieldsBrowserSpecification sfbs
			, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);

	/**
	 * Create a new FieldAllocatorPanel which is a subclass of ControlPanel
	 * @param spec FieldAllocatorPanelSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new FieldAllocatorPanel.
	 */
	public ControlPanel newFieldAllocatorPanel(FieldAllocatorPanelSpecification spec, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * A convenience method to create a button which launches a subPanel
	 * @param spec PropertiesSubPanelSpecification
	 * @param controlPanel ControlPanel
	 * @param controlManager ControlManager
	 * @param resourceProvider
	 * @param components
	 * @return A new PropertiesSubPanelButton.
	 */
	public UIElement newSubPanelButton(PropertiesSubPanelSpecification spec, ControlPanel controlPanel, ControlManager controlManager, ResourceProvider resourceProvider
			, List<Object> components );

	/**
	 * Creates a panel selector that shows one of the given panels depending on the selection
	 * @param specification SelectorPanelSpecification 
	 * @param cHints
	 * @param conditionMap
	 * @param panePanels
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return The new panel selector
	 */
	public UIElement newPanelSelector(SelectorPanelSpecification specification, List<String> cHints
			                          , Map<String, Condition> conditionMap, List<UIElement> panePanels
			                          , ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Makes the given UI element dependent on its conditions, using the given ControlManager.
	 * @param condElem The element to make condition dependent
	 * @param controlManager ControlManager
	 * @return The resulting UIElement
	 */
	public UIElement makeConditionDependent(UIElement condElem , ControlManager controlManager);
	
	/**
	 * Create a new ModelViewerPanel instance based on the ModelViewerSpecification
	 * @param spec ModelViewerPanelSpecification
	 * @param controlManager ControlManager
	 * @param resPro
	 * @param components Collection for storing focusable components
	 * @return A new ModelViewerPanel.
	 */
	public ControlPanel newModelViewerPanel( ModelViewerPanelSpecification spec, ControlManager controlManager, ResourceProvider resPro
			, List<Object> components);
	
	/**
	 * Create a new Toolbar
	 * @param specification ControlsSpecification
	 * @param controlManager ControlManager
	 * @param resPro ResourceProvider
	 * @return The new Toolbar
	 */
	public Toolbar newToolbar(ControlsSpecification specification, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * newToolbarItem
	 * @param tbis
	 * @param uiHandle
	 * @param controlManager ControlManager
	 * @param resPro
	 * @return
	 */
	public UIElement newToolbarItem(ToolbarItemSpecification tbis, UIHandle uiHandle, ControlManager controlManager, ResourceProvider resPro);
	/**
	 * Applies a toolbar item specification to an element that already exists, instead of creating
	 * and returning a new one as newToolbarItem does.
	 */
	public void configureToolbarItem(UIElement uiElement, ToolbarItemSpecification tbis, UIHandle uiHandle, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Supports an icon.
	 * @param spec IconSpecification
	 * @param controlManager ControlManager
	 * @param resPro ResourceProvider
	 * @return The new UIElement
	 */
	public UIElement newIcon(IconSpecification spec, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Supports a status text. 
	 * @param spec StatusSpecification
	 * @param controlManager ControlManager
	 * @param resPro ResourceProvider
	 * @return The new UIElement
	 */
	public UIElement newStatusText(StatusSpecification spec, ControlManager controlManager, ResourceProvider resPro);
	
	/**
	 * Supports a status icon. 
	 * @param spec StatusSpecification
	 * @param controlManager ControlManager
	 * @param resPro ResourceProvider
	 * @return The new UIElement
	 */
	public UIElement newStatusIcon(StatusSpecification spec, ControlManager controlManager, ResourceProvider resPro);
}
