package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.container.ContainerSet;
import com.obvezo.framework.common.core.MutablePropertiedObject;

/**
 * An instance of <tt>ExtensionObjectDefinition</tt> which extends <tt>MutablePropertiedObject</tt> and <tt>ContainerSet</tt>.
 */
public interface ExtensionObject extends MutablePropertiedObject, ContainerSet {
	
	/**
	 * Returns extensionObjectID.
	 * @return extensionObjectID.
	 */
	public String getExtensionObjectID();
	
	/**
	 * Returns extensionID.
	 * @return extensionID.
	 */
	public String getExtensionID();
	
	/**
	 * Clears up all containers, properties, etc.
	 */
	public void reset();
	
	/**
	 * Clears up all the resources allocated
	 */
	public void dispose();
}
