package com.obvezo.framework.common.core;

/**
 * Describes a value: its type and class, its default, and how it is checked, read from and written
 * to text.
 */
public interface ValueDescriptor {

	/**
	 * gets the value type.
	 * 
	 * @return the value type
	 */
	ValueType getValueType();

	/**
	 * gets the Java class of the values.
	 * 
	 * @return the value class
	 */
	Class getValueClass();

	/**
	 * gets the default value.
	 * 
	 * @return the default value, may be null
	 */
	Object getDefaultValue();

	/**
	 * indicates if the value is a collection of items.
	 * 
	 * @return true - the value is a collection, false otherwise
	 */
	boolean isCollection();

	/**
	 * indicates if the value is a map.
	 * 
	 * @return true - the value is a map, false otherwise
	 */
	boolean isMap();

	/**
	 * indicates if a given value is valid for this descriptor.
	 * 
	 * @param value the value to check
	 * @return true - the value is valid, false otherwise
	 */
	boolean isValidValue(Object value);

	/**
	 * converts text to a value.
	 * 
	 * @param value the text form
	 * @return the value
	 */
	Object readValue(String value);

	/**
	 * converts a value to text.
	 * 
	 * @param value the value
	 * @return the text form
	 */
	String writeValue(Object value);
}
