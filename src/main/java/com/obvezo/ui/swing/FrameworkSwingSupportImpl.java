/*
 * Provides the Swing-side framework support for a UI session: per-extension resource providers, a
 * lazily built system resource provider, feature UIs laid out in the locale's orientation,
 * validations, control listener wiring and help dispatch. Extension descriptors are fetched each
 * time through the session's application support and its extension manager. The active selector
 * panel ID is found by a recursive walk of the Swing component tree, with checkForSelectorPanel
 * reading the selected child's name. Help requests are parsed for an optional topic prefix and
 * then dispatched on the event dispatch thread to HTML or native help.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.application.callback.SessionCallbackRequest;
import com.obvezo.core.application.callback.SessionCallbackResponse;
import com.obvezo.core.extension.exception.PaswSpecificationFormatError;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.specification.ControlListenersSpecification;
import com.obvezo.core.extension.specification.HelpInfoSpecification;
import com.obvezo.core.extension.specification.UserInterfaceSpecification;
import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.common.session.SessionCallbackType;
import com.obvezo.framework.ui.common.ExtensionObjectUI;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.FeatureUI;
import com.obvezo.ui.common.FrameworkUISupportImpl;
import com.obvezo.ui.common.ProgressBar;
import com.obvezo.ui.common.UIFactory;
import com.obvezo.ui.common.control.ControlListeners;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.common.BrowserLaunch;
import com.obvezo.ui.swing.common.ProgressBarImp;
import com.obvezo.ui.swing.common.SwingFeatureUI;
import com.obvezo.ui.swing.common.ValidationUtil;
import com.obvezo.ui.swing.control.PanelSelector;
import com.obvezo.ui.swing.control.TabbedSelectorPanel;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Iterator;

import javax.swing.SwingUtilities;

public class FrameworkSwingSupportImpl extends FrameworkUISupportImpl implements FrameworkSwingSupport {
	private SwingUIFactory swingUIFactory;
	private SwingResourceProvider systemResourceProvider;

	protected FrameworkSwingSupportImpl(UISession uiSession) {
		super(uiSession);

		// One factory per support object, bound to the same session.
		swingUIFactory = new SwingUIFactory(uiSession);
	}

	public static FrameworkSwingSupportImpl newFrameworkSwingSupport(UISession uiSession) {
		return new FrameworkSwingSupportImpl(uiSession);
	}
	
	@Override
	public ResourceProviderWrapper createExtensionResourceProvider(String extensionId) {
		FrameworkApplicationSupportImpl appSupport = (FrameworkApplicationSupportImpl) this.getUISession().getApplication().getFrameworkApplicationSupport();
		ExtensionDescriptor extensionDescriptor = appSupport.getExtensionManager().getExtensionDescriptor(extensionId);
		return new ResourceProviderWrapper(extensionDescriptor.getResourceBundleManager(), extensionDescriptor.getBundleIDs(), this.getUISession());
	}

	/**
	 * Overload taking a control manager; the feature overload used by createSwingUI and newSwingUI
	 * is inherited.
	 */
	protected FeatureUI createFeatureUI(ControlManager controlManager) {
		return new SwingFeatureUI(controlManager);
	}
	
	/**
	 * Created on the first call from the core resource IDs and then reused for the life of this
	 * object.
	 */
	public SwingResourceProvider getSystemResourceProvider() {
		if (systemResourceProvider == null) {
			FrameworkApplicationSupportImpl appSupport = (FrameworkApplicationSupportImpl) this.getUISession().getApplication().getFrameworkApplicationSupport();
			systemResourceProvider = new ResourceProviderWrapper(appSupport.getResourceBundleManager(), FrameworkApplicationSupportImpl.CORE_RESOURCE_IDS, this.getUISession());
		}
		return systemResourceProvider;
	}

	public UIFactory getUIFactory() {
		return swingUIFactory;
	}
 
	/**
	 * Applies the session resource locale's orientation to the whole component tree. For example,
	 * a right-to-left locale mirrors the layout of the new feature UI.
	 */
	public FeatureUI createSwingUI(FeatureImpl feature) throws PaswSpecificationFormatError {
		FeatureUI featureUI = createFeatureUI(feature);
		SwingElement elem = (SwingElement) featureUI.getUIElement();
		ComponentOrientation orientation = ComponentOrientation.getOrientation(getUISession().getResourceLocale());
		elem.asComponent().applyComponentOrientation(orientation);
		return featureUI;
	}
	
	/**
	 * Delegates to the private recursive search, starting at the UI's root component.
	 */
	protected String getActiveSelectorPanelID(ExtensionObjectUI extensionObjectUI) {
		return getActiveSelectorPanelID(((ExtensionObjectSwingUI)extensionObjectUI).getRootComponent()); 
	}

	/**
	 * Validations come from the feature specification's Validations child and are resolved against
	 * a provider built for the feature's extension.
	 */
	public boolean validationRequested(FeatureImpl feature, ControlManager cm, boolean displayMessages, boolean validateAllConstraints, boolean grabFocus, StringBuffer errorMessages) {
		ResourceProviderWrapper wrapper = createExtensionResourceProvider(feature.getFeatureDescriptor().getExtensionID());
		ValidationsSpecification validations = (ValidationsSpecification) feature.getFeatureDescriptor().getFeatureSpecification().getChildElement("Validations");
		return ValidationUtil.doValidations(wrapper, cm, validations, null, displayMessages, validateAllConstraints, grabFocus, errorMessages);
	}
	
	/**
	 * Deferred to the event dispatch thread; the session receives the link in a callback request,
	 * and the response is not read afterwards.
	 */
	protected void invokeNativeHelp(final String helpLink) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				SessionCallbackRequest request = new SessionCallbackRequest(SessionCallbackType.invoke_native_help, helpLink);
				SessionCallbackResponse response = new SessionCallbackResponse(SessionCallbackType.invoke_native_help);
				getUISession().handleCallback(request, response);
			}
		});
	}
		
	
	/**
	 * Takes the window of the first UI element the control manager lists. The result is null when
	 * there are no elements or when that window is neither a Frame nor a Dialog.
	 */
	protected ProgressBar createProgressBar(ControlManager cm, String title) {
		ProgressBarImp progressBar = null;
		Iterator<String> elementIDs = cm.getUIElementIDs();
		if (elementIDs.hasNext()) {
			SwingElement elem = (SwingElement) cm.getUIElement(elementIDs.next());
			Container topLevel = elem.asComponent().getTopLevelAncestor();
			if (topLevel instanceof Frame)
				progressBar = new ProgressBarImp((Frame) topLevel, title, getSystemResourceProvider());
			else if (topLevel instanceof Dialog)
				progressBar = new ProgressBarImp((Dialog) topLevel, title, getSystemResourceProvider());
		}

		return progressBar;
	}
	
	/**
	 * Returns null when the specification has no ControlListeners child. The control manager's
	 * property set provider must be a FeatureImpl so the extension can be found. The returned
	 * object starts with event processing off.
	 */
	public ControlListeners processControlListeners(UserInterfaceSpecification uiSpecification, ControlManager controlManager, ResourceProvider resourceProvider) {
		ControlListeners controlListeners = null;
		ControlListenersSpecification controlListenersSpecification = (ControlListenersSpecification) uiSpecification.getChildElement("ControlListeners");
		if (controlListenersSpecification != null) {
			FrameworkApplicationSupportImpl appSupport = (FrameworkApplicationSupportImpl) getUISession().getApplication().getFrameworkApplicationSupport();
			
			FeatureImpl featureImpl = (FeatureImpl)controlManager.getPropertySetProvider();
			ExtensionDescriptor extensionDescriptor = appSupport.getExtensionManager().getExtensionDescriptor(featureImpl.getFeatureDescriptor().getExtensionID());
			
			controlListeners = new ControlListenersSwingSupport(controlListenersSpecification, controlManager, resourceProvider, extensionDescriptor);
		}
		return controlListeners;
	}
	
	/**
	 * A selector's selected child is searched alone. Otherwise the direct children are scanned in
	 * order: a non-empty ID from inside a child wins first, then that child's own selected name.
	 * Empty results become null, and the fallback is this container's own selection. Example: a
	 * scroll pane holding a tabbed selector whose selected tab contains no selectors returns that
	 * tab's name, found by the fallback at the tabbed selector level.
	 */
	private String getActiveSelectorPanelID(Container container) {
		Component active = null;
		String selectorPanelID = null;
		
		if (container instanceof TabbedSelectorPanel) {
			active = ((TabbedSelectorPanel) container).getSelectedComponent();
		}
		else if (container instanceof PanelSelector) {
			active = ((PanelSelector) container).getSelectedComponent();
		}

		// A selector's selected child is descended into alone, so its non-selected siblings are
		// never searched.
		if (active instanceof Container) {
			// obtaining the active SelectorPanel ID from "child" panel
			selectorPanelID = getActiveSelectorPanelID((Container)active);
		}
		else {
			// checking for Selector panels on this level during the traversal
			// we have to take in account the possibility that there might be selector panels 
			// within other components (e.g. TabbedSelectorPanel within a JScrollPane)
			// in this case we have to return the ID of the innermost selector panel
			// which might not be the active one of the container (e.g. PanelSelector within a TabSelectorPanel)
			
			Component[] components = container.getComponents();
			for (Component c : components) {
				String activeID = checkForSelectorPanel(c);  // is this component a selector panel?
				if (c instanceof Container) {
					// first: check for the active panel ID within that container
					selectorPanelID = getActiveSelectorPanelID((Container) c);
					if (selectorPanelID != null && selectorPanelID.length() > 0)
					{
						break;	// a valid active panel ID found, no further checks necessary
					}
					if (activeID != null && activeID.length() > 0)
					{
						selectorPanelID = activeID;
						break;	// a valid active panel ID found, no further checks necessary
					}
				}
			}
		}
		
		// if there is no active Panel found the active panel must be the current selector panel on this level
		if (selectorPanelID != null && selectorPanelID.length() == 0) {
			selectorPanelID = null;
		}
		if (selectorPanelID == null) {
			selectorPanelID = checkForSelectorPanel(container);
		}

		return selectorPanelID;
	}
	
	/**
	 * Returns the selected component's name for either selector type. It gives null for any other
	 * component, when nothing is selected or when the name is empty.
	 */
	private String checkForSelectorPanel(Component c) {
		String activeID = null;
		if (c instanceof TabbedSelectorPanel) {
			Component selected = ((TabbedSelectorPanel) c).getSelectedComponent();
			activeID = selected != null ? selected.getName() : null;
		}
		else if (c instanceof PanelSelector) {
			Component selected = ((PanelSelector) c).getSelectedComponent();
			activeID = selected != null ? selected.getName() : null;
		}
		if (activeID != null && activeID.length() == 0) {
			activeID = null;
		}
		
		return activeID;
	}
	
	/**
	 * Returns true only when the UI has a non-empty help anchor; the help itself then runs later
	 * on the event dispatch thread, not before this returns.
	 */
	public boolean helpRequested(final ExtensionObjectSwingUI objectUI) {
		String helpLinkAnchor = getHelpLinkForUI(objectUI);

		if (helpLinkAnchor != null && helpLinkAnchor.length() > 0) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					String extensionID = objectUI.getExtensionObject().getExtensionID();
					doHelp(extensionID, helpLinkAnchor);
				}
			});
			return true;
		}
		return false;
	}
	
	/**
	 * The UI must also be a FeatureUI and its extension object a FeatureImpl for these casts to
	 * hold.
	 */
	public boolean validationRequested(ExtensionObjectSwingUI extensionObjectSwingUI, boolean displayMessages, boolean validateAllConstraints, boolean grabFocus, StringBuffer errorMessages) {
		return validationRequested((FeatureImpl) extensionObjectSwingUI.getExtensionObject()
				, ((FeatureUI)extensionObjectSwingUI).getControlManager()
				, displayMessages
				, validateAllConstraints
				, grabFocus
				, errorMessages);
	}	

	/**
	 * An anchor of the form [topic]link selects the help type from the extension's HelpInfo
	 * element for that topic. For example, "[main]help/index.html" looks up topic "main" and opens
	 * "help/index.html". Without a leading bracket, without a closing bracket, without a matching
	 * element or when the type cannot be read, the type stays HTML_HELP.
	 */
	@Override
	public void doHelp(String extensionId, String helpLinkAnchor) {
		if (helpLinkAnchor != null && helpLinkAnchor.length() > 0) {
			HelpInfoSpecification.HelpType type = HelpInfoSpecification.HelpType.HTML_HELP;
			// Check for Topic
			String helpLink = helpLinkAnchor;
			if(helpLinkAnchor.startsWith("[")) {
				int index = helpLinkAnchor.indexOf(']');
				if(index > -1) {
					String topic = helpLinkAnchor.substring(1, index);
					helpLink = helpLinkAnchor.substring(index+1);
					FrameworkApplicationSupportImpl appSupport = (FrameworkApplicationSupportImpl) getUISession().getApplication().getFrameworkApplicationSupport();
					ExtensionDescriptor extensionDescriptor = appSupport.getExtensionManager().getExtensionDescriptor(extensionId);
					XMLElement helpInfo = extensionDescriptor.getSpecificationRoot().findElement("HelpInfo", topic);
					if(helpInfo != null) {
						try {
							type = (HelpInfoSpecification.HelpType) helpInfo.getEnumAttribute("type");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			// HTML help opens the link as a file from the extension's class path; native help is
			// passed to the session.
			if(type == HelpInfoSpecification.HelpType.HTML_HELP) {
				launchExtensionHelp(extensionId, helpLink);
			} else if(type == HelpInfoSpecification.HelpType.NATIVE) {
				invokeNativeHelp(helpLink);
			} else if(type == HelpInfoSpecification.HelpType.JAVA_HELP) {
				//TODO: display javaHelp
			} else if(type == HelpInfoSpecification.HelpType.URI) {
				//TODO: browse URI
			} 
		}
	}

	/**
	 * Returns false when the extension is unknown. Otherwise the file name is resolved through the
	 * extension's class loader, so it is relative to that class path, and the browser launcher's
	 * result is returned.
	 */
	public boolean launchExtensionHelp(String extensionId, String fileName) {
		FrameworkApplicationSupportImpl appSupport = (FrameworkApplicationSupportImpl) getUISession().getApplication().getFrameworkApplicationSupport();
		ExtensionDescriptor extensionDescriptor = appSupport.getExtensionManager().getExtensionDescriptor(extensionId);
		if (extensionDescriptor == null) {
			return false;
		}
		ClassLoader classLoader = extensionDescriptor.getResourceBundleManager().getClassLoader();

		BrowserLaunch launcher = new BrowserLaunch();
		return launcher.openURL(classLoader.getResource(fileName));
	}

	/**
	 * The extension object must be a FeatureImpl, and the created UI must be a SwingFeatureUI.
	 */
	public ExtensionObjectSwingUI newSwingUI(ExtensionObject extensionObject) throws PaswException {
		return (SwingFeatureUI) createFeatureUI((FeatureImpl) extensionObject);
	}

	/**
	 * Same provider as createExtensionResourceProvider, typed for the Swing interface; each call
	 * makes a new one.
	 */
	public SwingResourceProvider newSwingResourceProvider(String extensionId) {
		return createExtensionResourceProvider(extensionId);
	}
}
