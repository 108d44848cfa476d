package com.obvezo.framework.common.extension;

/**
 * Describes one kind of extension object (such as a feature) defined by an extension.
 */
public interface ExtensionObjectDescriptor {

	/**
	 * gets the identifier of the extension object.
	 * 
	 * @return the identifier
	 */
	String getID();

	/**
	 * gets the identifier of the extension that defines the object.
	 * 
	 * @return the extension identifier
	 */
	String getExtensionID();

	/**
	 * gets the element of the definition file that describes the object.
	 * 
	 * @return the definition element
	 */
	XMLElement getExtensionObjectElement();
}
