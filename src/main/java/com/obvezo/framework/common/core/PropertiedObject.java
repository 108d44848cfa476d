package com.obvezo.framework.common.core;

import java.util.Set;

/**
 * An object that exposes named property values together with their descriptors.
 */
public interface PropertiedObject extends ValueDescriptorProvider {

	/**
	 * gets the names of all properties of the object.
	 * 
	 * @return the property names
	 */
	Set<String> propertyNames();

	/**
	 * indicates if the object has a property.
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

	/**
	 * gets all property values of the object.
	 * 
	 * @return the properties
	 */
	Properties getProperties();
}
