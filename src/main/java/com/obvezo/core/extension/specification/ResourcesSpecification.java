/*
 * Takes no attributes and holds any number of Bundle children, declared as one repeatable element
 * group.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Lists the resource bundles of a specification file.
 */
public class ResourcesSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("Bundle") };

	public ResourcesSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
