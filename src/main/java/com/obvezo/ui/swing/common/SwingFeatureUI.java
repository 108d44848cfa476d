package com.obvezo.ui.swing.common;

import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.ui.common.FeatureUI;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

/**
 * SwingFeatureUI is the SWING implementation for the FeatureUI interface.
 * Use this class, for example, as the base class to write an extension UI component
 * to display and handle a feature.
 *
 *
 */
public class SwingFeatureUI implements FeatureUI, ExtensionObjectSwingUI
{
	private final ControlManager controlManager;
	private UIElement uiElement;
	
	/**Holds all the components in the FeatureUI that can have focus.*/
	private LinkedList<Object> focusableComponents;
	
	public SwingFeatureUI(ControlManager controlManager)
	{
		this.controlManager = controlManager;
		// The list starts empty, and getFocusableComponents hands out this same list, so callers
		// fill it directly.
		focusableComponents = new LinkedList<Object>();
	}
	
	public ControlManager getControlManager() {
		return controlManager;
	}

	public UIElement getUIElement() {
		return uiElement;
	}

	public void setUIElement(UIElement uiElement) {
		this.uiElement = uiElement;
		// Setting the element also reapplies the UI defaults, so the control manager must be ready
		// before this call.
		this.controlManager.configureUIDefaults();
	}

	public void dispose(){
		
	}
	
	/**
	 * The order matters: the feature is reset first, the controls then reload from it, and the
	 * defaults are reapplied last. The provider must be a FeatureImpl or this cast throws.
	 */
	public void reset(){		
		((FeatureImpl)controlManager.getPropertySetProvider()).reset();
		controlManager.resetFromPropertySetProvider();
		controlManager.configureUIDefaults();
	}
	
	public List<Object> getFocusableComponents()
	{
		return focusableComponents;
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#getExtensionObject()
	 */
	public ExtensionObject getExtensionObject() {
		// This cast has the same FeatureImpl requirement as reset.
		return (FeatureImpl)getControlManager().getPropertySetProvider();
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#getControlValue(java.lang.String)
	 */
	public Object getControlValue(String id) {
		return getControlManager().getControlValue(id);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#setControlValue(java.lang.String, java.lang.Object)
	 */
	public void setControlValue(String id, Object value) {
		getControlManager().setControlValue(id, value);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#getControlValues()
	 */
	public Properties getControlValues() {
		return getControlManager().getControlValues();
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#getControlValues(java.util.Iterator)
	 */
	public Properties getControlValues(Iterator<String> ids) {
		return getControlManager().getControlValues(ids);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#setControlValues(com.obvezo.framework.common.core.Properties)
	 */
	public void setControlValues(Properties values) {
		getControlManager().setControlValues(values);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#applyToExtensionObject()
	 */
	public void applyToExtensionObject() {
		getControlManager().applyToPropertySetProvider();
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#refreshFromExtensionObject()
	 */
	public void refreshFromExtensionObject() {
		getControlManager().refreshFromPropertySetProvider();
	}

	/* (non-Javadoc)
	 * @see com.obvezo.ui.common.FeatureUI#resetFromExtensionObject()
	 */
	public void resetFromExtensionObject() {
		getControlManager().resetFromPropertySetProvider();
	}

	public JComponent getRootComponent() {
		// The element must be set and must be a SwingElement; otherwise this throws.
		return ((SwingElement)getUIElement()).asComponent();
	}
}
