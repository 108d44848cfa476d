package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Attributes of controls editing a structure map: the structure attribute holding the key, and
 * the id of the control whose value supplies the keys.
 */
public class StructureMapProperties implements PropertyGroup
{
	public static final String KEY_ATTRIBUTE = "keyAttribute";
	public static final String KEY_PROVIDER_CONTROL = "keyProviderControl";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(KEY_ATTRIBUTE), new StringProperty(KEY_PROVIDER_CONTROL) };

	private static StructureMapProperties instance;

	private StructureMapProperties()
	{
	}

	public static StructureMapProperties getInstance()
	{
		if (instance == null)
		{
			instance = new StructureMapProperties();
		}
		return instance;
	}

	public PropertyDescriptor[] getDescriptors()
	{
		return PROPERTIES;
	}
}
