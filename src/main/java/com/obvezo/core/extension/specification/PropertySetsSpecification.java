/*
 * Takes no attributes and holds any number of PropertySet children, declared as one repeatable
 * element group.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the shared property sets.
 */
public class PropertySetsSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("PropertySet") };

	public PropertySetsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
