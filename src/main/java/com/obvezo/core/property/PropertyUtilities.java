package com.obvezo.core.property;

import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;

/**
 * Resolves property names and attribute paths. An attribute path joins a property name and the
 * names of nested structure attributes with ":", so "filter:cutoff" is the attribute "cutoff" of
 * the structure held by the property "filter".
 */
public class PropertyUtilities
{
	public static final String PATH_SEPARATOR = ":";

	private static PropertyUtilities instance;

	private PropertyUtilities()
	{
	}

	public static PropertyUtilities getInstance()
	{
		if (instance == null)
		{
			instance = new PropertyUtilities();
		}
		return instance;
	}

	public boolean isAttributePath(String name)
	{
		return name.contains(PATH_SEPARATOR);
	}

	/**
	 * Splits "a:b:c" into "a", "b" and "c".
	 */
	public String[] getAttributePath(String path)
	{
		return path.split(PATH_SEPARATOR);
	}

	/**
	 * The value of a property, or of a structure attribute for a path. Null when a step of the
	 * path does not hold a Structure.
	 */
	public Object getPropertyValue(PropertiedObject object, String nameOrPath)
	{
		if (!isAttributePath(nameOrPath))
		{
			return object.getProperty(nameOrPath);
		}
		String[] path = getAttributePath(nameOrPath);
		Object value = object.getProperty(path[0]);
		for (int i = 1; i < path.length; i++)
		{
			if (!(value instanceof Structure))
			{
				return null;
			}
			value = ((Structure)value).getAttributeValue(path[i]);
		}
		return value;
	}

	/**
	 * The descriptor of a property, or of a structure attribute for a path. Null when a name is
	 * unknown or a step of the path is not a structure-valued descriptor.
	 */
	public ValueDescriptor getValueDescriptor(ValueDescriptorProvider provider, String nameOrPath)
	{
		if (!isAttributePath(nameOrPath))
		{
			return provider.getPropertyValueDescriptor(nameOrPath);
		}
		String[] path = getAttributePath(nameOrPath);
		ValueDescriptor descriptor = provider.getPropertyValueDescriptor(path[0]);
		for (int i = 1; i < path.length; i++)
		{
			if (!(descriptor instanceof StructureValueDescriptor))
			{
				return null;
			}
			descriptor = ((StructureValueDescriptor)descriptor).getStructureDefinition().getAttributeDescriptor(path[i]);
		}
		return descriptor;
	}
}
