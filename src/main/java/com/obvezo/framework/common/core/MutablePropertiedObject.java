package com.obvezo.framework.common.core;

/**
 * A propertied object whose property values can be changed.
 */
public interface MutablePropertiedObject extends PropertiedObject {

	/**
	 * sets a property value.
	 * 
	 * @param name the property name
	 * @param value the new value
	 */
	void setProperty(String name, Object value);

	/**
	 * sets every property value contained in the given set.
	 * 
	 * @param properties the values to set
	 */
	void setProperties(Properties properties);
}
