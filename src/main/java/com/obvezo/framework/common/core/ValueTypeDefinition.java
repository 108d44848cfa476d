package com.obvezo.framework.common.core;

/**
 * A named definition of a value type, such as an enumeration or a structure.
 */
public interface ValueTypeDefinition {

	/**
	 * gets the identifier of the definition.
	 * 
	 * @return the identifier
	 */
	String getID();

	/**
	 * gets the value type the definition describes.
	 * 
	 * @return the value type
	 */
	ValueType getValueType();
}
