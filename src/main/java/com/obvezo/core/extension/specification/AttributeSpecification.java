package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * One attribute of a Structure, declared like a Property.
 */
public class AttributeSpecification extends AbstractValueSpec
{
	public AttributeSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
