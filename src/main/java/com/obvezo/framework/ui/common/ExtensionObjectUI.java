package com.obvezo.framework.ui.common;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.extension.ExtensionObject;

import java.util.Iterator;

/**
 * An interface that defines the UI of an extension object and its associated extension object,
 *  which is a sub-class of ExtensionObject.
 */
public interface ExtensionObjectUI  extends UIHandle {

    /**
     * Returns the extension object associated with the UI.
     * @return the extension object associated with the UI.
     */
	public ExtensionObject getExtensionObject();

	/**
	 * Gets the value of the attribute represented by the specified control name.
	 * @param controlName Name of the control to get the attribute value for.
	 * @return Value represented by the specified attribute name.
	 */
	public Object getControlValue(String controlName);

	/**
	 * Sets the value of the attribute represented by the specified control name.
	 * @param controlName Name of the control whose state to set.
	 * @param controlValue Value of the attribute displayed by the control.
	 */
	public void setControlValue(String controlName, Object controlValue);

	/**
	 * Gets the current UI values of the attributes represented by this UI.
	 * @return Current UI values of the attributes represented by this UI.
	 */
	public Properties getControlValues();

	/**
	 * Gets the current UI values of the attributes represented by this UI.
	 * @param controlNames List of names of the controls whose state to get.
	 * @return Current UI values of the attributes represented by this UI.
	 */
	public Properties getControlValues(Iterator<String> controlNames);

	/**
	 * Sets the values of the attributes represented by this UI.
	 * @param properties Values of the attributes to display in this UI.
	 */
	public void setControlValues(Properties properties);

	/**
	 * Applies the values of the attributes represented by this ExtensionObjectUI to
	 * the corresponding ExtensionObject's attributes
	 */
	public void applyToExtensionObject();
	
	/**
	 * Applies the values of the attributes represented by the ExtensionObject
	 * to this ExtensionObjectUI 
	 */
	public void refreshFromExtensionObject();

	/**
	 * Resets this ExtensionObjectUI to default values
	 */
	public void resetFromExtensionObject();

	/**
	 * Disposes of this ExtensionObjectUI by deleting
	 * the handle and removing references to the ExtensionObject
	 */
	public void dispose();
}
