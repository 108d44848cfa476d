package com.obvezo.framework.common.core;

import java.util.List;

/**
 * Descriptor of a value taken from an enumeration.
 */
public interface EnumerationValueDescriptor extends ValueDescriptor {

	/**
	 * gets the allowed values in order.
	 * 
	 * @return the enumeration values
	 */
	List<CFEnum> getEnumValues();

	/**
	 * gets the resource key used to display a value.
	 * 
	 * @param value the enumeration value
	 * @return the resource key
	 */
	String getResourceKey(CFEnum value);
}
