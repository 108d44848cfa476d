package com.obvezo.framework.common.core;

import java.util.Set;

/**
 * A read-only set of named property values.
 */
public interface Properties {

	/**
	 * gets the names of all properties in the set.
	 * 
	 * @return the property names
	 */
	Set<String> propertyNames();

	/**
	 * indicates if the set contains a property.
	 * 
	 * @param name the property name
	 * @return true - the property is present, false otherwise
	 */
	boolean containsProperty(String name);

	/**
	 * gets a property value.
	 * 
	 * @param name the property name
	 * @return the value, or null if the property is absent
	 */
	Object getProperty(String name);
}
