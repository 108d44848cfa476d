package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.FrameworkUISupport;

/**
 * Swing user interface support for a session: builds Swing user interfaces for extension objects
 * and gives access to their resources, help and validation.
 */
public interface FrameworkSwingSupport extends FrameworkUISupport {

	/**
	 * creates the Swing user interface of an extension object.
	 * 
	 * @param extensionObject the extension object
	 * @return the user interface
	 * @throws PaswException if the interface cannot be built from its specification
	 */
	ExtensionObjectSwingUI newSwingUI(ExtensionObject extensionObject) throws PaswException;

	/**
	 * creates a resource provider for an extension.
	 * 
	 * @param extensionId the extension identifier
	 * @return the resource provider
	 */
	SwingResourceProvider newSwingResourceProvider(String extensionId);

	/**
	 * gets the resource provider of the framework's own resources.
	 * 
	 * @return the system resource provider
	 */
	SwingResourceProvider getSystemResourceProvider();

	/**
	 * shows the help of a user interface.
	 * 
	 * @param objectUI the user interface
	 * @return true - help was shown, false otherwise
	 */
	boolean helpRequested(ExtensionObjectSwingUI objectUI);

	/**
	 * validates the values of a user interface.
	 * 
	 * @param extensionObjectSwingUI the user interface
	 * @param displayMessages true - validation messages are shown to the user
	 * @param validateAllConstraints true - all constraints are checked
	 * @param grabFocus true - the failing control gets the focus
	 * @param errorMessages receives the error messages
	 * @return true - the values are valid, false otherwise
	 */
	boolean validationRequested(ExtensionObjectSwingUI extensionObjectSwingUI, boolean displayMessages, boolean validateAllConstraints, boolean grabFocus, StringBuffer errorMessages);
}
