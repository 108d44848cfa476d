package com.obvezo.framework.common.extension;

import java.util.Set;

/**
 * One module as read from its definition file: its detail attributes and the objects it provides.
 */
public interface Module {

	/**
	 * get all the elements in the definition file.
	 * 
	 * @return the root element
	 */
	XMLElement getModuleRootElement();

	/**
	 * gets the identifiers of the objects the module provides.
	 * 
	 * @return the module object identifiers
	 */
	Set<String> getModuleObjectIDs();

	/**
	 * gets the descriptor of a module object.
	 * 
	 * @param id the module object identifier
	 * @return the descriptor, or null if the module has no such object
	 */
	ModuleObjectDescriptor getModuleObjectDescriptor(String id);

	/**
	 * get a single attribute of the module detail.
	 * 
	 * @param name the attribute name
	 * @return the attribute value
	 */
	Object getModuleDetailAttribute(String name);
}
