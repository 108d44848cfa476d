package com.obvezo.framework.ui.common;

/**
 * An element of an extension object's user interface, identified by its ID.
 */
public interface UIElement {

	/**
	 * gets the identifier of the element.
	 * 
	 * @return the identifier, may be null or empty
	 */
	String getID();
}
