package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * One value of an Enumeration: the stored "value" and the "resourceKey" of its display text.
 */
public class EnumSpecification extends AbstractSpecificationElement
{
	public static final String VALUE = "value";
	public static final String RESOURCE_KEY = "resourceKey";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(VALUE), new StringProperty(RESOURCE_KEY) };

	public EnumSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}
}
