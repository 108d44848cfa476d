package com.obvezo.core.property;

import com.obvezo.framework.common.core.ValueDescriptor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named property values, each with the descriptor it was defined with. A property must be
 * defined before it can be set; names keep their definition order.
 */
public class DefaultPropertySet
{
	private final Map<String, PropertyDescriptor> descriptors = new LinkedHashMap<String, PropertyDescriptor>();
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public DefaultPropertySet()
	{
	}

	/**
	 * Removes every property and its descriptor.
	 */
	public void clear()
	{
		descriptors.clear();
		values.clear();
	}

	/**
	 * Defines the property under the descriptor's name, with the descriptor's default value.
	 */
	public void defineProperty(PropertyDescriptor descriptor)
	{
		defineProperty(descriptor, descriptor.getName(), descriptor.getDefaultValue());
	}

	/**
	 * Defines the property under the given name, which may differ from the descriptor's, with the
	 * given value. A second definition of a name replaces the first.
	 */
	public void defineProperty(PropertyDescriptor descriptor, String name, Object value)
	{
		descriptors.put(name, descriptor);
		values.put(name, value);
	}

	/**
	 * @throws IllegalArgumentException if no property of that name is defined
	 */
	public void setProperty(String name, Object value)
	{
		if (!descriptors.containsKey(name))
		{
			throw new IllegalArgumentException("undefined property: " + name);
		}
		values.put(name, value);
	}

	public Set<String> propertyNames()
	{
		return Collections.unmodifiableSet(descriptors.keySet());
	}

	public boolean containsProperty(String name)
	{
		return descriptors.containsKey(name);
	}

	/**
	 * Null for an undefined name.
	 */
	public Object getProperty(String name)
	{
		return values.get(name);
	}

	/**
	 * Null for an undefined name.
	 */
	public ValueDescriptor getPropertyValueDescriptor(String name)
	{
		return descriptors.get(name);
	}
}
