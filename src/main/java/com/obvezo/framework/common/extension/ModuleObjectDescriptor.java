package com.obvezo.framework.common.extension;

/**
 * Describes one object (such as a component) provided by a module.
 */
public interface ModuleObjectDescriptor {

	/**
	 * gets the identifier of the module object.
	 * 
	 * @return the identifier
	 */
	String getID();
}
