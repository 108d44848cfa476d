package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * An enumeration type: the Enum values in document order.
 */
public class EnumerationSpecification extends AbstractTypeSpec
{
	private static final ItemGroup[] MULTIPLES = { new Group("Enum") };

	public EnumerationSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
