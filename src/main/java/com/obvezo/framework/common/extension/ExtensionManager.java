package com.obvezo.framework.common.extension;

import java.util.Set;

/**
 * Registry of the extensions and modules loaded into an application.
 */
public interface ExtensionManager {

	/**
	 * gets the identifiers of all loaded extensions and modules.
	 * 
	 * @return the identifiers
	 */
	Set<String> getIDs();

	/**
	 * indicates if an identifier names a loaded extension.
	 * 
	 * @param id the identifier
	 * @return true - an extension with this identifier is loaded, false otherwise
	 */
	boolean isExtensionID(String id);

	/**
	 * indicates if an identifier names a loaded module.
	 * 
	 * @param id the identifier
	 * @return true - a module with this identifier is loaded, false otherwise
	 */
	boolean isModuleID(String id);

	/**
	 * gets a loaded module.
	 * 
	 * @param id the module identifier
	 * @return the module, or null if none is loaded under this identifier
	 */
	Module getModule(String id);

	/**
	 * gets a loaded extension.
	 * 
	 * @param id the extension identifier
	 * @return the extension, or null if none is loaded under this identifier
	 */
	Extension getExtension(String id);

	/**
	 * gets the descriptor from which an extension object was created.
	 * 
	 * @param extensionObject the extension object
	 * @return the descriptor, or null if its extension is not loaded
	 */
	ExtensionObjectDescriptor getExtensionObjectDescriptor(ExtensionObject extensionObject);
}
