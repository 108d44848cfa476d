package com.obvezo.framework.common.core;

import java.util.List;

/**
 * Definition of an enumeration: its values and the resource key of each.
 */
public interface EnumerationDefinition extends ValueTypeDefinition {

	/**
	 * gets the values of the enumeration in order.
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
