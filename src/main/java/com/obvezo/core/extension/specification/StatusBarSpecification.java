package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;

/**
 * The StatusBar element of a user interface: a list of Status elements, shown when its type is
 * IconSpecification.Type.STANDARD_NODE.
 */
public class StatusBarSpecification extends AbstractSpecificationElement
{
	public static final String TYPE = "type";

	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(TYPE, IconSpecification.Type.VALUES, IconSpecification.Type.STANDARD_NODE) };

	private static final ItemGroup[] MULTIPLES = { new Group("Status") };

	public StatusBarSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
