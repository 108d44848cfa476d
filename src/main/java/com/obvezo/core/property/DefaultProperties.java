package com.obvezo.core.property;

import com.obvezo.framework.common.core.Properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Plain map of property names to values, kept in the order the names were first added.
 */
public class DefaultProperties implements Properties
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public DefaultProperties()
	{
	}

	/**
	 * Adds the property, or replaces the value of one with the same name. Null values are kept.
	 */
	public void addProperty(String name, Object value)
	{
		values.put(name, value);
	}

	/**
	 * Adds every property of the given set; a null set adds nothing.
	 */
	public void addProperties(Properties properties)
	{
		if (properties != null)
		{
			for (String name : properties.propertyNames())
			{
				addProperty(name, properties.getProperty(name));
			}
		}
	}

	public void removeProperty(String name)
	{
		values.remove(name);
	}

	public int size()
	{
		return values.size();
	}

	public Set<String> propertyNames()
	{
		return values.keySet();
	}

	public boolean containsProperty(String name)
	{
		return values.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return values.get(name);
	}
}
