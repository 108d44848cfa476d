package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A message text: the resource key "textKey" of a format pattern and the Arg elements that fill
 * its placeholders in order.
 */
public class FormatSpecification extends AbstractSpecificationElement
{
	public static final String TEXT_KEY = "textKey";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(TEXT_KEY) };

	private static final ItemGroup[] MULTIPLES = { new Group("Arg") };

	public FormatSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	public String getTextKey()
	{
		return getStringAttribute(TEXT_KEY);
	}
}
