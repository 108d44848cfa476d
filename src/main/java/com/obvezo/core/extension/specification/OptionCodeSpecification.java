/*
 * Declares a single integer attribute, code, for an element and reads it back through
 * getLicenseCode as a primitive int.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * The licence option "code" a feature requires (0 when none).
 */
public class OptionCodeSpecification extends AbstractSpecificationElement
{
	public static final String CODE = "code";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(CODE, 0) };

	public OptionCodeSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}

	public int getLicenseCode()
	{
		// Unboxes the Integer attribute; an element that omits code gets the descriptor's default
		// of 0.
		return getIntegerAttribute(CODE).intValue();
	}
}
