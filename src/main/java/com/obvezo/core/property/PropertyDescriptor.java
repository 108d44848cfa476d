package com.obvezo.core.property;

import com.obvezo.framework.common.core.ValueDescriptor;

/**
 * Describes one named property: its value type (through ValueDescriptor), the resource key of its
 * label and the bundle key of a localized default value.
 */
public interface PropertyDescriptor extends ValueDescriptor
{
	public String getName();

	public String getResourceKey();

	public void setResourceKey(String resourceKey);

	public String getDefaultValueKey();

	public void setDefaultValueKey(String defaultValueKey);

	public boolean isList();

	/**
	 * Returns a value that can be changed without touching the given one.
	 */
	public Object copy(Object value);
}
