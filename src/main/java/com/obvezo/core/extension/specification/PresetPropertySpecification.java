/*
 * Declares one string attribute, property, and a repeatable PresetValue child group, so one preset
 * property can carry any number of mode and value pairs.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * The preset values of one "property", one PresetValue per mode.
 */
public class PresetPropertySpecification extends AbstractSpecificationElement
{
	public static final String PROPERTY = "property";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PROPERTY) };

	private static final ItemGroup[] MULTIPLES = { new Group("PresetValue") };

	public PresetPropertySpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	/**
	 * Returns the name stored in the property attribute as it is, with no check that such a
	 * property exists.
	 */
	public String getProperty()
	{
		return getStringAttribute(PROPERTY);
	}
}
