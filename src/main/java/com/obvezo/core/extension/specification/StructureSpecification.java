package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * A structure type: a named list of Attribute declarations.
 */
public class StructureSpecification extends AbstractTypeSpec
{
	private static final ItemGroup[] MULTIPLES = { new Group("Attribute") };

	public StructureSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
