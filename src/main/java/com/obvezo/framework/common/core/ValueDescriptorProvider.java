package com.obvezo.framework.common.core;

/**
 * Supplies the value descriptor of each named property.
 */
public interface ValueDescriptorProvider {

	/**
	 * gets the descriptor of a property.
	 * 
	 * @param name the property name
	 * @return the value descriptor, or null if the property is unknown
	 */
	ValueDescriptor getPropertyValueDescriptor(String name);
}
