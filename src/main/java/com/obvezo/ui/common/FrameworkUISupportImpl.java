/*
 * Builds a feature's user interface from its XML user-interface specification, turning
 * specification elements into UI elements and controls through an abstract UIFactory and
 * registering each one with a ControlManager. createFeatureUI drives the build: it makes a toolbar
 * panel when a Controls element exists, places the properties panel and the tabs under it, then
 * attaches dependencies and listeners. processUIElement, processPanelElementSpec and
 * processPropertyControl call one another to walk nested panels, tabs, selectors and button
 * groups, and configureLayoutConstraints carries a running row number through each panel's
 * children. Elements are appended to the FeatureUI's focusable component list as they are made, so
 * that list follows processing order. Feature and application actions are run on newly started
 * threads.
 */
package com.obvezo.ui.common;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.condition.Condition;
import com.obvezo.core.condition.ConditionOperators;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.exception.PaswSpecificationFormatError;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.manager.ConditionFactory;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.manager.ExtensionManagerImpl;
import com.obvezo.core.extension.manager.SpecificationDescriptor;
import com.obvezo.core.extension.runtime.FrameworkAction;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.AbstractPropertyControlSpec;
import com.obvezo.core.extension.specification.AbstractSingleControlSpec;
import com.obvezo.core.extension.specification.AbstractUIElement;
import com.obvezo.core.extension.specification.AnchorSpecification;
import com.obvezo.core.extension.specification.CellSpecification;
import com.obvezo.core.extension.specification.CheckBoxControlSpecification;
import com.obvezo.core.extension.specification.CheckBoxGroupControlSpecification;
import com.obvezo.core.extension.specification.ComboBoxControlSpecification;
import com.obvezo.core.extension.specification.ControlsSpecification;
import com.obvezo.core.extension.specification.FieldAllocatorPanelSpecification;
import com.obvezo.core.extension.specification.FieldValueTextBoxControlSpecification;
import com.obvezo.core.extension.specification.FileSystemControlSpec;
import com.obvezo.core.extension.specification.GroupButtonSpec;
import com.obvezo.core.extension.specification.IconSpecification;
import com.obvezo.core.extension.specification.IconsSpecification;
import com.obvezo.core.extension.specification.LayoutSpecification;
import com.obvezo.core.extension.specification.ModelViewerPanelSpecification;
import com.obvezo.core.extension.specification.MultiFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.PanelChildGroup;
import com.obvezo.core.extension.specification.PasswordBoxControlSpecification;
import com.obvezo.core.extension.specification.PropertiesPanelSpecification;
import com.obvezo.core.extension.specification.PropertiesSubPanelSpecification;
import com.obvezo.core.extension.specification.RadioButtonGroupControlSpecification;
import com.obvezo.core.extension.specification.SelectorPanelSpecification;
import com.obvezo.core.extension.specification.SelectorSpecification;
import com.obvezo.core.extension.specification.SingleFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.SingleFieldValueChooserControlSpecification;
import com.obvezo.core.extension.specification.SourceFieldsBrowserSpecification;
import com.obvezo.core.extension.specification.SpinnerControlSpecification;
import com.obvezo.core.extension.specification.StaticImageSpecification;
import com.obvezo.core.extension.specification.StaticTextSpecification;
import com.obvezo.core.extension.specification.StatusBarSpecification;
import com.obvezo.core.extension.specification.StatusSpecification;
import com.obvezo.core.extension.specification.StructurePanelControlSpecification;
import com.obvezo.core.extension.specification.TabSpecification;
import com.obvezo.core.extension.specification.TabbedPanelSpecification;
import com.obvezo.core.extension.specification.TableControlSpecification;
import com.obvezo.core.extension.specification.TargetFieldChooserControlSpecification;
import com.obvezo.core.extension.specification.TextAreaControlSpecification;
import com.obvezo.core.extension.specification.TextBoxControlSpecification;
import com.obvezo.core.extension.specification.ToolbarItemSpecification;
import com.obvezo.core.extension.specification.UserInterfaceSpecification;
import com.obvezo.core.property.PropertySetProvider;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.ui.common.ExtensionObjectUI;
import com.obvezo.framework.ui.common.FrameworkUISupport;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.common.UIHandle;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.resource.CFResUtil;
import com.obvezo.ui.common.action.ExecuteFeature;
import com.obvezo.ui.common.action.RunApplicationCallback;
import com.obvezo.ui.common.control.ConditionallyEnabled;
import com.obvezo.ui.common.control.ConditionallyVisible;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlListeners;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.DefaultControlManager;
import com.obvezo.ui.common.control.GridMap;
import com.obvezo.ui.common.control.Indents;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.common.control.StructureControlManager;
import com.obvezo.ui.common.control.Toolbar;

import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the factory, resource providers, validation, help and progress bar; the only
 * state held here is the session and one shared default layout.
 */
public abstract class FrameworkUISupportImpl implements FrameworkUISupport  {

	/**
	 * Set once in the constructor and returned by getUISession; action handling reaches the
	 * application and branding through it.
	 */
	private final UISession uiSession;	

	/**
	 * Shared layout with no attributes, used for any panel child that has no Layout element. With
	 * it, createGridMap returns GridMap.EMPTY and configureLayoutConstraints leaves the
	 * constraints at their defaults. The shown code only reads it, so one instance serves every
	 * panel.
	 */
	private final LayoutSpecification defaultLayoutSpec = new LayoutSpecification(null);
	
	protected FrameworkUISupportImpl(UISession uiSession) {
		this.uiSession = uiSession;
	}



	public UISession getUISession() {
		return uiSession;
	}

	public abstract UIFactory getUIFactory();
	
	public abstract ResourceProvider createExtensionResourceProvider(String extensionID);
	
	protected abstract FeatureUI createFeatureUI(ControlManager controlManager);
	
	protected abstract String getActiveSelectorPanelID(ExtensionObjectUI xobjUI);
	
	protected abstract void invokeNativeHelp(String helpLink);
	
	protected abstract ProgressBar createProgressBar(ControlManager controlManager, String title);	
	
	/**
	 * Builds the whole feature UI in a fixed order: the toolbar panel, then the PropertiesPanel,
	 * then the Tabs, and only then dependencies and listeners. The first non-null element becomes
	 * the main element. Later elements are added to it as grid rows, which requires it to be a
	 * ControlPanel.
	 */
	public FeatureUI createFeatureUI(FeatureImpl xobj) throws PaswSpecificationFormatError {
		UserInterfaceSpecification uis = xobj.getFeatureDescriptor().getUserInterfaceSpecification();
		ControlManager controlManager = new DefaultControlManager(xobj, xobj, xobj.getInputDataModelProvider(), xobj.getSession());
		FeatureUI fm = createFeatureUI(controlManager);
		// The extension descriptor is passed down as the SpecificationDescriptor that turns
		// condition specifications into Condition objects for every element built below.
		ExtensionDescriptor extDescr = ((FrameworkApplicationSupportImpl)this.getUISession().getApplication().getFrameworkApplicationSupport())
			.getExtensionManager().getExtensionDescriptor(xobj.getFeatureDescriptor().getExtensionID());
		ResourceProvider rp = this.createExtensionResourceProvider(xobj.getFeatureDescriptor().getExtensionID());
		// Non-null only when the specification has a Controls element. In that case it is a panel
		// whose row 0 already holds the toolbar, so the properties panel and tabs start at row 1.
		UIElement mainElement = this.makeToolbarPanel(xobj, uis, fm, controlManager, rp, extDescr);
		int row = 1;
		XMLElement properties = uis.getChildElement("PropertiesPanel");
		XMLElement tabs = uis.getChildElement("Tabs");

		// With no toolbar but both a properties panel and tabs, a blank panel is needed to stack
		// the two, starting at row 0. If only one of them exists, that element becomes the main
		// element directly and no wrapper is made.
		if ( mainElement == null && properties != null && tabs != null ) {
			ControlPanel cp = this.getUIFactory().newControlPanel("");
			controlManager.addUIElement(cp);
			mainElement = cp;
			row = 0;
		}

		if ( properties != null ) {
			// Assumes the PropertiesPanel child is parsed as a PropertiesPanelSpecification; the
			// cast fails otherwise.
			PropertiesPanelSpecification pps = (PropertiesPanelSpecification) uis.getChildElement("PropertiesPanel");
			UIElement propUIElement = this.processUIElement(pps, fm, controlManager, rp, extDescr);
			if ( propUIElement != null )
				controlManager.addUIElement(propUIElement);
			// When tabs follow, the properties panel gets zero vertical weight so that the tabbed
			// panel takes all extra height. Example: with both present, properties sit at row 1
			// with weighty 0, and tabs sit at row 2 with weighty 1.0.
			int weight = (tabs != null) ? 0 : 1;
			// row++ moves the tabbed panel below the properties panel. The cast holds because any
			// non-null main element at this point came from makeToolbarPanel or the blank panel
			// above, and both are ControlPanels.
			if ( mainElement != null )
				((ControlPanel) mainElement).addUIElement(propUIElement, row++, 0, 1, 1, 1.0, weight, GridBagConstraints.BOTH, GridBagConstraints.FIRST_LINE_START);
			else
				mainElement = propUIElement;
		}

		if ( tabs != null ) {
			// A Tabs element without an identifier yields a tabbed panel with an empty ID rather
			// than a null one.
			String id = tabs.getStringAttribute(tabs.getIdentifierAttribute());
			if ( id == null )
				id = "";
			SelectorPanel tabbedPanel = this.getUIFactory().newTabbedPanel(id);
			controlManager.addUIElement(tabbedPanel);
			// The tabbed panel enters the focusable list before anything its tabs add, because the
			// tab contents are processed afterwards.
			fm.getFocusableComponents().add(tabbedPanel);
			if ( mainElement != null )
				((ControlPanel) mainElement).addUIElement(tabbedPanel, row, 0, 1, 1, 1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.FIRST_LINE_START);
			else
				mainElement = tabbedPanel;
			// Walks the Tab children of the Tabs element by path, in document order; each Tab's
			// PANELS child becomes one tab page.
			Iterator<? extends TabSpecification> itr = uis.getChildElements(new String[]{ "Tabs", "Tab" });
			while ( itr.hasNext() ) {
				TabSpecification ts = itr.next();
				AbstractUIElement ts_panels = (AbstractUIElement) ts.getChildElement(TabSpecification.PANELS);
				// Gives the page the Tab's identifier first (falling back to its helpLink), so the
				// page and its Tab share an ID. getHelpLinkForUI relies on this to find the Tab
				// from a selector panel ID.
				assignTabID(ts, ts_panels);
				UIElement tabUIElement = this.processUIElement(ts_panels, fm, controlManager, rp, extDescr);
				if ( tabUIElement != null ) {
					// The tab's title is resolved from its resourceKey attribute through the
					// extension's resource provider. A page whose processing yields null is
					// neither added nor registered.
					tabbedPanel.addUIElement(tabUIElement, ts.getStringAttribute("resourceKey"), rp);
					controlManager.addUIElement(tabUIElement);
				}
			}
		}

		// Reached only when there is no Controls, PropertiesPanel or Tabs content that produced an
		// element.
		if ( mainElement == null )
			throw new PaswSpecificationFormatError(CFResUtil.getString("BAD_MAIN_ELEMENT"), null);
		// Runs only after every control and element above has been registered, so dependencies can
		// refer to any of them.
		controlManager.attachDependencies();
		fm.setUIElement(mainElement);
		// Listeners are built last, against the fully populated control manager.
		fm.getControlManager().setControlListeners(this.processControlListeners(uis, controlManager, rp));
		return fm;
	}
	
	public abstract ControlListeners processControlListeners(UserInterfaceSpecification uis, ControlManager controlManager, ResourceProvider rp);
	
	/**
	 * Adds one entry per Cell child, holding its row, column and width. A layout without Cell
	 * children gets the shared GridMap.EMPTY instead of a new map.
	 */
	public GridMap createGridMap(LayoutSpecification layoutSpec) {
		if ( layoutSpec.getChildElementCount("Cell") > 0 ) {
			GridMap gm = new GridMap();
			Iterator<CellSpecification> itr = layoutSpec.getChildElements("Cell");
			while ( itr.hasNext() ) {
				CellSpecification cell = itr.next();
				gm.add(cell.getRow(), cell.getColumn(), cell.getWidth());
			}
			return gm;
		}
		return GridMap.EMPTY;
	}
	
	/**
	 * Copies each specified layout attribute onto gbc and returns the row at which the next child
	 * should start. Unspecified attributes keep gbc's current values. The argument row is the
	 * running row; a gridRow attribute replaces it. Example: row 3 with gridHeight 2 returns 5, or
	 * 6 when a label sits above the control (the label takes one extra row). With rowIncrement 1,
	 * it returns 4 whatever the height or label.
	 */
	public int configureLayoutConstraints(int row, boolean hasLabel, LayoutSpecification lc, LayoutConstraints gbc) {
		// rowIncrement is recorded on gbc as well as deciding the return value below.
		if ( lc.isAttributeSpecified("rowIncrement") )
			gbc.rowIncrement = lc.getIntegerAttribute("rowIncrement");
		
		// An explicit gridRow both places this child and resets the running row. Example: gridRow
		// 10 with gridheight 1 and no label returns 11, so later children follow from there.
		if ( lc.isAttributeSpecified("gridRow"))
			row = gbc.gridrow = lc.getIntegerAttribute("gridRow");
		else
			gbc.gridrow = row;
		if ( lc.isAttributeSpecified("gridColumn"))
			gbc.gridcolumn = lc.getIntegerAttribute("gridColumn");
		if ( lc.isAttributeSpecified("gridWidth"))
			gbc.gridwidth = lc.getIntegerAttribute("gridWidth");
		if ( lc.isAttributeSpecified("gridHeight"))
			gbc.gridheight = lc.getIntegerAttribute("gridHeight");

		if ( lc.isAttributeSpecified("rowWeight"))
			gbc.weighty = lc.getDoubleAttribute("rowWeight");
		if ( lc.isAttributeSpecified("columnWeight"))
			gbc.weightx = lc.getDoubleAttribute("columnWeight");
		if ( lc.isAttributeSpecified("anchor"))
			gbc.anchor = ((LayoutSpecification.Anchor) lc.getEnumAttribute(("anchor"))).getGridBagConstant();
		if ( lc.isAttributeSpecified("fill"))
			gbc.fill = ((LayoutSpecification.Fill) lc.getEnumAttribute("fill")).getGridBagConstant();

		// Each set call rewrites all four indents, passing the current values for the sides not
		// named. Each attribute therefore changes only its own side, and the order of these four
		// checks does not matter.
		if ( lc.isAttributeSpecified("leftIndent") )
			gbc.indents.set(gbc.indents.top, lc.getIntegerAttribute("leftIndent"), gbc.indents.bottom, gbc.indents.right);
		if ( lc.isAttributeSpecified("rightIndent") )
			gbc.indents.set(gbc.indents.top, gbc.indents.left, gbc.indents.bottom, lc.getIntegerAttribute("rightIndent"));
		if ( lc.isAttributeSpecified("topIndent") )
			gbc.indents.set(lc.getIntegerAttribute("topIndent"), gbc.indents.left, gbc.indents.bottom, gbc.indents.right);
		if ( lc.isAttributeSpecified("bottomIndent") )
			gbc.indents.set(gbc.indents.top, gbc.indents.left, lc.getIntegerAttribute("bottomIndent"), gbc.indents.right);

		// The increment is added to the row after any gridRow override. It also ignores the
		// gridheight and the label.
		if ( lc.isAttributeSpecified("rowIncrement") )
			return row + lc.getIntegerAttribute("rowIncrement");
		else if ( hasLabel )
			return row + gbc.gridheight + 1;
		else
			return row + gbc.gridheight;
	}
	
	/**
	 * Looks for an Enabled child wrapping a conditions element. When one is found, it is resolved
	 * through the specification descriptor against propertiedObject and set as the enabled
	 * condition. Without an Enabled child, or with a conditions child of another type, cte is left
	 * unchanged.
	 */
	protected void checkForEnabledCondition(ConditionallyEnabled cte, XMLElement specElement, SpecificationDescriptor specDescriptor, ValueDescriptorProvider propertiedObject) {
		XMLElement condRef = specElement.getChildElement("Enabled");
		if ( condRef != null ) {
			// The Enabled child is cast to SpecificationElement to reach its conditions group.
			XMLElement condSpec = ((SpecificationElement) condRef).getChildElement(AbstractConditionSpec.CONDITIONS);
			if ( condSpec instanceof AbstractConditionSpec )
				cte.setEnabledCondition(specDescriptor.getCondition((AbstractConditionSpec) condSpec, propertiedObject));
		}
	}

	
	/**
	 * Same lookup as checkForEnabledCondition, but through a Visible child and setting the visible
	 * condition.
	 */
	public void checkForVisibleCondition(ConditionallyVisible cte, XMLElement specElement, SpecificationDescriptor specDescriptor, ValueDescriptorProvider propertiedObject) {
		XMLElement condRef = specElement.getChildElement("Visible");
		if ( condRef != null ) {
			XMLElement condSpec = ((SpecificationElement) condRef).getChildElement(AbstractConditionSpec.CONDITIONS);
			if ( condSpec instanceof AbstractConditionSpec )
				cte.setVisibleCondition(specDescriptor.getCondition((AbstractConditionSpec) condSpec, propertiedObject));
		}
	}
	
	/**
	 * Unlike checkForVisibleCondition, this reads the conditions element directly under
	 * specElement with no Visible wrapper. The toolbar panel uses it to apply each Status entry's
	 * conditions to its icon and text.
	 */
	public void checkForCondition(ConditionallyVisible cte, XMLElement specElement, SpecificationDescriptor specDescriptor, ValueDescriptorProvider propertiedObject) {
		XMLElement condSpec = ((SpecificationElement) specElement).getChildElement(AbstractConditionSpec.CONDITIONS);
		if ( condSpec != null && condSpec instanceof AbstractConditionSpec ) 
			cte.setVisibleCondition(specDescriptor.getCondition((AbstractConditionSpec) condSpec, propertiedObject));
	}

	public abstract boolean validationRequested(FeatureImpl xobj, ControlManager controlManager, boolean displayMessages, boolean validateAllConstraints, boolean grabFocus, StringBuffer errorMessages) ;
	
	
	
	/**
	 * Returns the helpLink of the Tab matching the active selector panel when one is active.
	 * Otherwise it returns the helpLink on the feature's user-interface specification. The result
	 * is null when the Tab or attribute is missing.
	 */
	public String getHelpLinkForUI(ExtensionObjectUI xobjUI) {
		FeatureImpl xobj = (FeatureImpl) xobjUI.getExtensionObject();
		
		String helpLink = null;
		String selectorPanelID = this.getActiveSelectorPanelID(xobjUI);
		if ( selectorPanelID != null ) {
			// get the help link from the Tab element
			// need to get a handle on the UI Spec
			UserInterfaceSpecification uis = xobj.getFeatureDescriptor().getUserInterfaceSpecification();
			// Tab IDs may have been filled in from helpLink or copied to their pages by
			// assignTabID during the build, which lets this lookup match a page's ID.
			XMLElement tab = uis.findElement("Tab", selectorPanelID);
			if ( tab != null )
				helpLink = tab.getStringAttribute("helpLink");
		} else {
			// OK, get the help link for the feature
			// needs a handle on the UI Spec
			XMLElement uis = xobj.getFeatureDescriptor().getUserInterfaceSpecification();
			if ( uis != null )
				helpLink = uis.getStringAttribute("helpLink");
		}
		return helpLink;
	}
	
	public abstract void doHelp(String extensionId, String helpLinkAnchor);
    
	/**
	 * Dispatches on the specification's runtime type and returns null for any type not listed, in
	 * which case no condition handling happens. Anchor, properties, field-allocator and
	 * model-viewer panels all go through processPanelElementSpec. Static text and toolbar items
	 * are appended to the focusable list here, while static images are not.
	 */
	protected UIElement processUIElement(AbstractUIElement spec, FeatureUI fui, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		UIElement uiElement = null;

		if ( spec instanceof AnchorSpecification ) {
			uiElement = this.processPanelElementSpec(spec, fui, controlManager, rp, sd);
		} else if ( spec instanceof PropertiesPanelSpecification ) {
			uiElement = this.processPanelElementSpec(spec, fui, controlManager, rp, sd);
		} else if ( spec instanceof TabbedPanelSpecification ) {
			uiElement = this.processTabbedPanel((TabbedPanelSpecification) spec, fui, controlManager, rp, sd);
		} else if ( spec instanceof StaticTextSpecification ) {
			uiElement = this.getUIFactory().newStaticText((StaticTextSpecification) spec, controlManager, rp);
			fui.getFocusableComponents().add(uiElement);
		} else if ( spec instanceof StaticImageSpecification ) {
			uiElement = this.getUIFactory().newStaticImage((StaticImageSpecification) spec, controlManager, rp);
		} else if ( spec instanceof SourceFieldsBrowserSpecification ) {
			uiElement = this.getUIFactory().newSourceFieldsBrowserControl((SourceFieldsBrowserSpecification) spec, controlManager, rp, fui.getFocusableComponents());
		} else if ( spec instanceof FieldAllocatorPanelSpecification ) {
			uiElement = this.processPanelElementSpec(spec, fui, controlManager, rp, sd);
		} else if ( spec instanceof ModelViewerPanelSpecification ) {
			uiElement = this.processPanelElementSpec(spec, fui, controlManager, rp, sd);
		} else if ( spec instanceof PropertiesSubPanelSpecification ) {
			// A sub-panel is fully built first, and the factory then gets the finished panel to
			// place behind a button.
			ControlPanel cp = processPanelElementSpec(spec, fui, controlManager, rp, sd);
			uiElement = this.getUIFactory().newSubPanelButton((PropertiesSubPanelSpecification) spec, cp, controlManager, rp, fui.getFocusableComponents());
		} else if ( spec instanceof SelectorPanelSpecification ) {
			List<String> selectorIds = new LinkedList<String>();
			Map<String, Condition> selectorConditions = new HashMap<String, Condition>();
			List<UIElement> panelList = new LinkedList<UIElement>();
			// The list size is taken before the selector's panels are processed. This lets the
			// selector be inserted ahead of the focusable entries those panels add. Example: with
			// 4 entries and panels adding 3, the selector goes in at index 4, before those 3.
			int idx = fui.getFocusableComponents().size();
			this.processUIElementSelector(spec, selectorIds, selectorConditions, panelList, fui, controlManager, rp, sd);
			uiElement = this.getUIFactory().newPanelSelector((SelectorPanelSpecification) spec, selectorIds, selectorConditions, panelList, controlManager, rp);
			fui.getFocusableComponents().add(idx, uiElement);
		} else if ( spec instanceof ToolbarItemSpecification ) {
			uiElement = this.processToolbarItemSpec((ToolbarItemSpecification) spec, fui, controlManager, rp);
			fui.getFocusableComponents().add(uiElement);
		}
			
		// Elements whose specification has an enabled or visible condition, or is a Tab, are
		// replaced by the factory's condition-dependent form. The checks below then apply to the
		// replacement.
		if ( uiElement != null && this.requiresIdentifier(spec) )
			uiElement = this.getUIFactory().makeConditionDependent(uiElement, controlManager);

		// Conditions are attached only when the resulting element implements the matching
		// interface; otherwise the spec's Enabled or Visible children are ignored.
		if ( uiElement instanceof ConditionallyEnabled )
			this.checkForEnabledCondition((ConditionallyEnabled) uiElement, spec, sd, controlManager.getPropertiedObject());
			
		if ( uiElement instanceof ConditionallyVisible )
			this.checkForVisibleCondition((ConditionallyVisible) uiElement, spec, sd, controlManager.getPropertiedObject());

		return uiElement;
	}

	/**
	 * Creates the panel that matches the spec type, then lays out its PANEL_COMPONENTS children in
	 * document order, threading one running row through them. Property controls and other UI
	 * elements are each registered with the control manager right after being placed.
	 */
	protected ControlPanel processPanelElementSpec(XMLElement spec, FeatureUI fui, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		ControlPanel controlPanel = null;

		if ( spec instanceof FieldAllocatorPanelSpecification )
			controlPanel = this.getUIFactory().newFieldAllocatorPanel((FieldAllocatorPanelSpecification) spec, controlManager, rp, fui.getFocusableComponents());
		else if ( spec instanceof ModelViewerPanelSpecification )
			controlPanel = this.getUIFactory().newModelViewerPanel((ModelViewerPanelSpecification)spec, controlManager, rp, fui.getFocusableComponents());
		else if ( spec instanceof PropertiesSubPanelSpecification ) {
			controlPanel = this.getUIFactory().newControlPanel(spec, controlManager, rp);
			XMLElement tabs = spec.getChildElement("Tabs");
			if ( tabs != null ) {
				String id = tabs.getStringAttribute(tabs.getIdentifierAttribute());
				if ( id == null )
					id = "";
				SelectorPanel tabbedPanel = this.getUIFactory().newTabbedPanel(id);
				controlManager.addUIElement(tabbedPanel);
				fui.getFocusableComponents().add(tabbedPanel);
				Iterator<? extends TabSpecification> itr = spec.getChildElements(new String[] { "Tabs", "Tab" });
				while ( itr.hasNext() ) {
					TabSpecification ts = itr.next();
					AbstractUIElement ts_panels = (AbstractUIElement) ts.getChildElement(TabSpecification.PANELS);
					this.assignTabID(ts, ts_panels);
					UIElement tabUIElement = this.processUIElement(ts_panels, fui, controlManager, rp, sd);
					if ( tabUIElement != null ) {
						tabbedPanel.addUIElement(tabUIElement, ts.getStringAttribute("resourceKey"), rp);
						controlManager.addUIElement(tabUIElement);
					}
				}
				controlPanel.addUIElement(tabbedPanel, new LayoutConstraints(), (AbstractUIElement) spec);
			}
		} else
			controlPanel = this.getUIFactory().newControlPanel(spec, controlManager, rp);
		

		
		// Children that are neither property controls nor UI elements are skipped without being
		// placed.
		Iterator<? extends XMLElement> itr = ((SpecificationElement) spec).getChildElements(PanelChildGroup.PANEL_COMPONENTS);
		// Rows restart at 0 in every panel; nesting does not carry the parent's row in.
		int row = 0;
		while ( itr.hasNext() ) {
			XMLElement childSpec = null;
			childSpec = itr.next(); 
			// A child with no Layout element falls back to the shared default, which adds no grid
			// map entries and keeps the constraint defaults.
			LayoutSpecification lc = (LayoutSpecification) childSpec.getChildElement("Layout");
			if ( lc == null )
				lc = this.defaultLayoutSpec;
			GridMap gridMap = createGridMap(lc);
			LayoutConstraints gbc = new LayoutConstraints();
			if ( childSpec instanceof AbstractPropertyControlSpec ) {
				Control control = this.processPropertyControl((AbstractPropertyControlSpec) childSpec, fui, controlManager, rp, sd);
				// Only a label shown above the control reserves an extra row in
				// configureLayoutConstraints; a label beside it does not.
				boolean hasLabel = control.isLabelShowing() && control.isLabelAbove();
				row = this.configureLayoutConstraints(row, hasLabel, lc, gbc);
				// Only property controls receive the grid map and their own spec for placement;
				// other elements below are added with their constraints and spec only.
				controlPanel.addControl(control, gbc, gridMap, (AbstractPropertyControlSpec) childSpec);
				controlManager.addControl(control);
			} else if ( childSpec instanceof AbstractUIElement ) {
				UIElement uiElement = this.processUIElement((AbstractUIElement) childSpec, fui, controlManager, rp, sd);
				row = this.configureLayoutConstraints(row, false, lc, gbc);
				controlPanel.addUIElement(uiElement, gbc, (AbstractUIElement) childSpec);
				controlManager.addUIElement(uiElement);
			}
				
		}

		return controlPanel;
	}

	/**
	 * Unlike the top-level tabs, this tabbed panel is created by the factory from its own spec.
	 * The spec needs a Tabs child, since its tabs are read from that child without a null check.
	 */
	protected UIElement processTabbedPanel(TabbedPanelSpecification spec, FeatureUI fm, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		SelectorPanel sp = this.getUIFactory().newTabbedPanel(spec, controlManager, rp, fm.getFocusableComponents());
		Iterator<? extends TabSpecification> itr = spec.getChildElement("Tabs").getChildElements("Tab");
		while ( itr.hasNext() ) {
			TabSpecification tspec = itr.next();
			AbstractUIElement ts_panels = (AbstractUIElement) tspec.getChildElement(TabSpecification.PANELS);
			this.assignTabID(tspec, ts_panels);
			UIElement tabUIElement = this.processUIElement(ts_panels, fm, controlManager, rp, sd);
			if ( tabUIElement != null ) {
				sp.addUIElement(tabUIElement, tspec.getStringAttribute("resourceKey"), rp);
				controlManager.addUIElement(tabUIElement);
			}
		}
		return sp;
	}

	/**
	 * Thin hook: the toolbar item is built entirely by the factory, and a subclass can override
	 * this to change how toolbar items inside panels are made.
	 */
	protected UIElement processToolbarItemSpec(ToolbarItemSpecification spec, UIHandle fui, ControlManager controlManager, ResourceProvider rp) {
		return this.getUIFactory().newToolbarItem(spec, fui, controlManager, rp);
	}

	/**
	 * For each child with the given tag, builds its inner panel and stores it and its layout
	 * constraints under the button's value. A repeated value replaces the earlier entry in both
	 * maps.
	 */
	protected void processButtonGroup(XMLElement group, String tag, Map<String, ControlPanel> panelList, Map<String, LayoutConstraints> layoutConstraints, FeatureUI fui, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		Iterator<? extends GroupButtonSpec> itr = group.getChildElements(tag);
		while ( itr.hasNext() ) {
			GroupButtonSpec gbs = itr.next();
			LayoutSpecification gbs_layoutSpec = (LayoutSpecification) gbs.getChildElement("Layout");
			ControlPanel innerPanel = this.processPanelElementSpec(gbs, fui, controlManager, rp, sd);
			if ( innerPanel != null ) {
				panelList.put((String) gbs.getValue(), innerPanel);
				LayoutConstraints lc = new LayoutConstraints();
				// The -1 row only seeds gridrow and is discarded on return. Without a gridRow
				// attribute, the button's constraints keep gridrow -1.
				if ( gbs_layoutSpec != null )
					configureLayoutConstraints(-1, false, gbs_layoutSpec, lc);
				else
					lc.indents = new Indents(0, 2, 0, 0);
				layoutConstraints.put((String) gbs.getValue(), lc);
			}
		}
	}

	/**
	 * Two passes. First each Selector becomes a Condition keyed by its childId, with IDs appended
	 * in order. Then each PANELS child becomes a panel appended in order. The two lists are filled
	 * independently and handed to the factory.
	 */
	protected void processUIElementSelector(SpecificationElement spec, List<String> selectorIds, Map<String, Condition> selectorConditions, List<UIElement> panelList, FeatureUI fui, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		// Conditions made here evaluate against the control manager's property set provider rather
		// than its propertied object.
		PropertySetProvider pspm = controlManager.getPropertySetProvider();
		String controlName = null;
		if ( spec.isAttributeSpecified("control") )
			controlName = spec.getStringAttribute("control");
		Iterator<? extends SelectorSpecification> itr = spec.getChildElements(SelectorPanelSpecification.SELECTORS);
		// each selector needs either its own condition or a value of the selector control
		while ( itr.hasNext() ) {
			SelectorSpecification ts = itr.next();
			AbstractConditionSpec condSpec = (AbstractConditionSpec ) ts.getChildElement(AbstractConditionSpec.CONDITIONS);
			Condition condition;
			// An explicit conditions child takes precedence. Otherwise the Selector needs a
			// controlValue and the panel needs a control attribute; lacking both, building fails
			// with IllegalArgumentException.
			if ( condSpec != null ) {
				condition = sd.getCondition(condSpec, pspm);
			} else if ( controlName != null && ts.isAttributeSpecified("controlValue") ) {
				// Example: control="mode" with controlValue="advanced" yields a condition that
				// holds when the mode control EQUALS "advanced".
				condition = ConditionFactory.getInstance().newControlCondition(controlName, ConditionOperators.EQUALS.getName(), ts.getStringAttribute("controlValue"), pspm);
			} else
				throw new IllegalArgumentException("Invalid <Selector> element");
			// A repeated childId appears twice in selectorIds, but the map keeps only the later
			// condition.
			String childID = ts.getStringAttribute("childId");
			selectorIds.add(childID);
			selectorConditions.put(childID, condition);
		}
		
		Iterator<? extends XMLElement> itr2 = spec.getChildElements(SelectorPanelSpecification.PANELS);
		while ( itr2.hasNext() ) {
			XMLElement ts2 = itr2.next();
			// Every selectable panel must carry its identifier attribute; the message names the
			// offending element.
			if ( !ts2.isAttributeSpecified(ts2.getIdentifierAttribute()) )
				throw new IllegalArgumentException("<SelectorPanel> child elements must have an id: " + ts2.getElementName());
			panelList.add(this.processPanelElementSpec(ts2, fui, controlManager, rp, sd));
		}
	}
	
	/**
	 * Chooses the factory method by element name rather than Java type, and handles only
	 * AbstractSingleControlSpec. For any other spec, null is returned without condition handling.
	 */
	protected Control processPropertyControl(AbstractPropertyControlSpec controlSpec, FeatureUI fui, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		Control cc = null;
		if ( controlSpec instanceof AbstractSingleControlSpec ) {
			AbstractSingleControlSpec cspec = (AbstractSingleControlSpec) controlSpec;
			String ename = cspec.getElementName();
			if ( ename.equals("CheckBoxControl") ) {
				cc = this.getUIFactory().newCheckBoxControl((CheckBoxControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("ComboBoxControl") ) {
				cc = this.getUIFactory().newComboBoxControl((ComboBoxControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("RadioButtonGroupControl") ) {
				Map<String, ControlPanel> panelList = new HashMap<String, ControlPanel>();
				Map<String, LayoutConstraints> layoutConstraints = new HashMap<String, LayoutConstraints>();
				// As with selector panels, the focusable list size is taken before the radio
				// buttons' inner panels add their entries. The factory receives this index.
				int idx = fui.getFocusableComponents().size();
				processButtonGroup(cspec, "RadioButton", panelList, layoutConstraints, fui, controlManager, rp, sd);
				cc = this.getUIFactory().newRadioButtonGroupControl((RadioButtonGroupControlSpecification) cspec, panelList, layoutConstraints, controlManager, rp, fui.getFocusableComponents(), idx);
			} else if ( ename.equals("CheckBoxGroupControl")) {
				Map<String, ControlPanel> panelList = new HashMap<String, ControlPanel>();
				Map<String, LayoutConstraints> layoutConstraints = new HashMap<String, LayoutConstraints>();
				processButtonGroup(cspec, "CheckBox", panelList, layoutConstraints, fui, controlManager, rp, sd);
				cc = this.getUIFactory().newCheckBoxGroupControl((CheckBoxGroupControlSpecification) cspec, panelList, layoutConstraints, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("SpinnerControl") ) {
				cc = this.getUIFactory().newSpinnerControl((SpinnerControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("TextBoxControl") ) {
				cc = this.getUIFactory().newTextBoxControl((TextBoxControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("PasswordBoxControl") ) {
				cc = this.getUIFactory().newPasswordBoxControl((PasswordBoxControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("FieldValueTextBoxControl") ) {
				cc = this.getUIFactory().newFieldTypeTextBoxControl((FieldValueTextBoxControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("TextAreaControl") ) {
				cc = this.getUIFactory().newTextAreaControl((TextAreaControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("SingleFieldChooserControl") ) {
				cc = this.getUIFactory().newSingleFieldChooserControl((SingleFieldChooserControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("MultiFieldChooserControl") ) {
				cc = this.getUIFactory().newMultiFieldChooserControl((MultiFieldChooserControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("TargetFieldChooserControl") ) {
				cc = this.getUIFactory().newTargetFieldChooserControl((TargetFieldChooserControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("SingleFieldValueChooserControl") ) {
				cc = this.getUIFactory().newSingleFieldValueChooserControl((SingleFieldValueChooserControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("ClientFileChooserControl") || ename.equals("ClientDirectoryChooserControl") || ename.equals("ServerFileChooserControl") || ename.equals("ServerDirectoryChooserControl") ) {
				cc = this.getUIFactory().newFileSystemControl((FileSystemControlSpec) cspec, controlManager, rp, fui.getFocusableComponents());
			} else if ( ename.equals("StructurePanelControl") ) {
				// The structure's inner panel is built against a child control manager named by
				// the control's identifier, so controls inside it register there rather than in
				// the parent. The child manager is then attached to the parent, and the factory
				// gets both managers and the inner panel.
				StructureControlManager structureControlManager = new StructureControlManager(controlManager, cspec.getIdentifier());
				// in this call the controlManager used for this call is the child controller and the control panel the child.
				UIElement controlPanel_i = processPanelElementSpec(cspec, fui, structureControlManager, rp, sd);
				controlManager.addChildControlManager(cspec.getIdentifier(), structureControlManager);
				cc = this.getUIFactory().newStructurePanelControl((StructurePanelControlSpecification) cspec, structureControlManager, (ControlPanel) controlPanel_i, controlManager, rp);
			} else if ( ename.equals("TableControl") ) {
				cc = this.getUIFactory().newTableControl((TableControlSpecification) cspec, controlManager, rp, fui.getFocusableComponents());
			}
			
			// Applies Enabled and Visible children to every control type built above.
			checkForEnabledCondition(cc, controlSpec, sd, controlManager.getPropertiedObject());
			checkForVisibleCondition(cc, controlSpec, sd, controlManager.getPropertiedObject());
		}

		return cc;
	}


	/**
	 * Acts only when the page has no identifier. A Tab with no identifier but a helpLink first
	 * takes the helpLink as its own identifier, and the page then copies the Tab's identifier,
	 * even when that is empty. A PaswSpecificationException is printed and swallowed, leaving the
	 * page without an ID while the build continues.
	 */
	private void assignTabID(TabSpecification tspec, SpecificationElement ts_panels) {
		// check whether we got an ID for the element
		if ( ts_panels.getIdentifier() == null || ts_panels.getIdentifier().length() == 0 ) {
			try {
				String id = tspec.getIdentifier();
				String tabID = tspec.getStringAttribute("helpLink");
				if ( (id == null || id.length() == 0) && tabID != null && tabID.length() > 0 ) {
					// use the helpLink as the ID
					id = tabID;
					tspec.setProperty(tspec.getIdentifierAttribute(), id);
				}
				ts_panels.setAttribute(ts_panels.getIdentifierAttribute(), id);
			} catch (PaswSpecificationException e) { e.printStackTrace(); }
		}
	}

	/**
	 * True when the element has an enabled or visible condition, or is a Tab specification;
	 * callers wrap such elements through makeConditionDependent.
	 */
	private boolean requiresIdentifier(AbstractUIElement uie) {
		if ( uie.hasEnabledCondition() || uie.hasVisibleCondition() || uie instanceof TabSpecification )
			return true;
		return false;
	}
	
	/**
	 * Returns null unless the specification has a Controls element. It uses two slots each for
	 * icons, status texts, status specs and layout specs. The main panel holds a toolbar panel at
	 * row 0. Inside it, icons go in a two-row column at the left, toolbar items fill row 0, and
	 * status texts go in row 1.
	 */
	private UIElement makeToolbarPanel(FeatureImpl xobj, UserInterfaceSpecification uis, FeatureUI fm, ControlManager controlManager, ResourceProvider rp, SpecificationDescriptor sd) {
		UIElement mainPanel = null;
		IconSpecification.Type standardNodeType = IconSpecification.Type.STANDARD_NODE;
		UIElement[] aicon = new UIElement[2];
		UIElement[] statusText = new UIElement[2];
		StatusSpecification[] statusSpec = new StatusSpecification[2];
		AbstractUIElement[] auis = new AbstractUIElement[2];

		if ( uis.getChildElement("Icons") != null ) {
			IconsSpecification is = (IconsSpecification) uis.getChildElement("Icons");
			Iterator<IconSpecification> itr = is.getChildElements("Icon");
			while ( itr.hasNext() ) {
				IconSpecification i = itr.next();
				// Only the first icon of STANDARD_NODE type is used. Its spec is recorded in both
				// layout slots, and those slots are never set from statuses.
				if ( i.getEnumAttribute("type") == standardNodeType ) {
					aicon[0] = this.getUIFactory().newIcon(i, controlManager, rp);
					statusText[0] = statusText[1] = null;
					statusSpec[0] = statusSpec[1] = null;
					auis[0] = auis[1] = i;
					break;
				}
			}
		}
		
		if ( uis.getChildElement("StatusBar") != null ) {
			StatusBarSpecification sbps = (StatusBarSpecification) uis.getChildElement("StatusBar");
			// The status bar is read only when its type is STANDARD_NODE; entries beyond the
			// second are ignored.
			if ( sbps.getEnumAttribute("type") == standardNodeType ) {
				Iterator<StatusSpecification> itr = sbps.getChildElements("Status");
				int i = 0;
				// Only the first two statuses are processed
				while ( itr.hasNext() && i < 2 ) {
					StatusSpecification status = itr.next();
					// A status icon replaces whatever icon the slot held, so a status bar
					// overrides the Icons entry in slot 0.
					aicon[i] = this.getUIFactory().newStatusIcon(status, controlManager, rp);
					statusText[i] = this.getUIFactory().newStatusText(status, controlManager, rp);
					statusSpec[i] = status;
					
					// Status icons and texts are always made condition-dependent, because their
					// Status conditions are applied later through checkForCondition.
					if ( aicon[i] != null )
						aicon[i] = this.getUIFactory().makeConditionDependent(aicon[i], controlManager);
					
					if ( statusText[i] != null )
						statusText[i] = this.getUIFactory().makeConditionDependent(statusText[i], controlManager);
					
					++i;
				}
			}
		}

		if ( uis.getChildElement("Controls") != null ) {
			mainPanel = this.getUIFactory().newControlPanel("");
			controlManager.addUIElement(mainPanel);
			ControlsSpecification cps = (ControlsSpecification) uis.getChildElement("Controls");
			ControlPanel toolbarPanel = this.getUIFactory().newControlPanel("");
			controlManager.addUIElement(toolbarPanel);

			((ControlPanel) mainPanel).addUIElement(toolbarPanel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
			int col = 0;
			// Icons are placed only when slot 0 has one. Both slots share the same constraints,
			// column 0 spanning rows 0 and 1, and the toolbar moves to column 1.
			if ( aicon[0] != null ) {
				LayoutConstraints gb2 = new LayoutConstraints();
				gb2.gridrow = 0;
				gb2.gridwidth = 1;
				gb2.gridheight = 2;
				gb2.gridcolumn = col++;
				gb2.anchor = GridBagConstraints.NORTHWEST;
				
				if ( aicon[0] != null ) {
					toolbarPanel.addUIElement(aicon[0], gb2, auis[0]);
					controlManager.addUIElement(aicon[0]);
				}
				if ( aicon[0] instanceof ConditionallyVisible && statusSpec[0] != null )
					this.checkForCondition((ConditionallyVisible)aicon[0], statusSpec[0], sd, controlManager.getPropertiedObject());

				if ( aicon[1] != null ) {
					toolbarPanel.addUIElement(aicon[1], gb2, auis[1]);
					controlManager.addUIElement(aicon[1]);
				}
				if ( aicon[1] instanceof ConditionallyVisible && statusSpec[1] != null )
					this.checkForCondition((ConditionallyVisible)aicon[1], statusSpec[1], sd, controlManager.getPropertiedObject());

			}
				
			// Counts the items added; each item's index in the toolbar is taken from it before it
			// increments.
			int itemCount = 0;
			Toolbar toolbar = this.getUIFactory().newToolbar(cps, controlManager, rp);
			Iterator<? extends ToolbarItemSpecification> itr = cps.getChildElements("ToolbarItem");
			while ( itr.hasNext() ) {
				UIElement ti;
				ToolbarItemSpecification tis = itr.next();
				// A toolbar item with a PropertiesSubPanel becomes a sub-panel button via
				// processUIElement, and the factory then configures it as a toolbar item. Other
				// items are built by the factory directly.
				if ( tis.getChildElement("PropertiesSubPanel") != null ) {
					ti = this.processUIElement((PropertiesSubPanelSpecification) tis.getChildElement("PropertiesSubPanel"), 
							fm, controlManager, rp, 
							((ExtensionManagerImpl)this.getUISession().getApplication().getFrameworkApplicationSupport().getExtensionManager()).getExtensionDescriptor(xobj.getFeatureDescriptor().getExtensionID())
							);
					this.getUIFactory().configureToolbarItem(ti, tis, fm, controlManager, rp);
				} else {
					ti = this.getUIFactory().newToolbarItem(tis, fm, controlManager, rp);
				}
				
				// items with conditions are wrapped so that the conditions can be applied
				if ( ti != null && this.requiresIdentifier(tis) )
					ti = this.getUIFactory().makeConditionDependent(ti, controlManager);
				
				// Each item is placed at its spec's panel location and registered before its
				// conditions are attached.
				toolbar.addToolbarItem(ti, tis.getPanelLocation(), itemCount++);
				controlManager.addUIElement(ti);
				if ( ti != null )
					fm.getFocusableComponents().add(ti);
				
				if ( ti instanceof ConditionallyEnabled )
					this.checkForEnabledCondition((ConditionallyEnabled)ti, tis, sd, controlManager.getPropertiedObject());
					
				if ( ti instanceof ConditionallyVisible )
					this.checkForVisibleCondition((ConditionallyVisible)ti, tis, sd, controlManager.getPropertiedObject());
			}

			// The toolbar is placed only when at least one item exists. It sits in row 0 at column
			// 0, or column 1 after icons, and takes all horizontal weight.
			if ( itemCount > 0 )
				toolbarPanel.addUIElement(toolbar, 0, col, 1, 1, 1.0, 0.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
			
			// Status texts are placed only when slot 0 has one; both texts share row 1, column 1
			// and are added to the focusable list.
			if ( statusText[0] != null ) {
				LayoutConstraints gb2 = new LayoutConstraints();
				gb2.gridrow = 1;
				// Width is one less than the item count. Example: 3 items give width 2. With no
				// items the width is 0, and itemCount is assigned 0, which it already is.
				gb2.gridwidth = (itemCount > 0) ? itemCount - 1 : (itemCount = 0);
				gb2.gridheight = 1;
				gb2.gridcolumn = 1;
				gb2.fill = GridBagConstraints.HORIZONTAL;
				
				
				if ( statusText[0] != null ) {
					toolbarPanel.addUIElement(statusText[0], gb2, auis[0]);
					controlManager.addUIElement(statusText[0]);
					fm.getFocusableComponents().add(statusText[0]);
				}
				if ( statusText[0] instanceof ConditionallyVisible && statusSpec[0] != null )
					this.checkForCondition((ConditionallyVisible)statusText[0], statusSpec[0], sd, controlManager.getPropertiedObject());

				if ( statusText[1] != null ) {
					toolbarPanel.addUIElement(statusText[1], gb2, auis[1]);
					controlManager.addUIElement(statusText[1]);
					fm.getFocusableComponents().add(statusText[1]);
				}
				if ( statusText[1] instanceof ConditionallyVisible && statusSpec[1] != null )
					this.checkForCondition((ConditionallyVisible)statusText[1], statusSpec[1], sd, controlManager.getPropertiedObject());
			}
		}

		return mainPanel;
	}

	/**
	 * clearContainer empties the container named by data. clearAllContainers empties every
	 * container name the feature reports. executeFeature validates and then runs the feature on a
	 * new thread. openDialog and any other action do nothing.
	 */
	public void handleFeatureAction(FeatureImpl xobj, ControlManager controlManager, FrameworkAction action, String data) {
		if ( action == FrameworkAction.clearContainer ) {
			xobj.setContainer(data, null);
		} else if ( action == FrameworkAction.clearAllContainers ) {
			Iterator<String> itr = xobj.containerNames();
			while ( itr.hasNext() )
				xobj.setContainer(itr.next(), null);
		} else if ( action == FrameworkAction.executeFeature ) {
			// Validation shows its messages, stops at the first one shown and moves the focus to
			// the failing control. It runs through the session's support object, which need not
			// be this instance.
			if ( ((FrameworkUISupportImpl)this.getUISession().getFrameworkUISupport()).validationRequested(xobj, controlManager, true, false, true, null) ) {
				// The progress bar is titled with the application's branded name and may be null.
				ProgressBar pb = this.createProgressBar(controlManager, this.getUISession().getApplication().getApplicationBranding().getApplicationName());
				// The runnable is given its own thread before start.
				ExecuteFeature feature_thread = new ExecuteFeature(this.getUISession(), xobj, pb);
				Thread thread = new Thread(feature_thread);
				feature_thread.setThread(thread);
				thread.start();
				// Without a progress bar, the feature runs with no cancel check. With one,
				// isCancel is read after setVisible(true) returns. A cancel disposes the bar and
				// sends stopProcessing through handleApplicationAction.
				if ( pb != null ) {
					pb.setVisible(true);
					if ( pb.isCancel() ) {
						pb.dispose();
						this.handleApplicationAction("stopProcessing", null, null);
					}
				}
			}
		} else if ( action == FrameworkAction.openDialog ) {
		}
	}
	
	/**
	 * Runs the action in a RunApplicationCallback on a new thread and returns without waiting for
	 * it; the callback receives its thread before it starts.
	 */
	public void handleApplicationAction(String action, UIHandle uiHandle, String data) {
		RunApplicationCallback rac = new RunApplicationCallback(this.uiSession, action, uiHandle, data);
		Thread thread = new Thread(rac);
		rac.setThread(thread);
		thread.start();
	}
}
