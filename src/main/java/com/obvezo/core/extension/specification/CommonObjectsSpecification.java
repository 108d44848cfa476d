package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Declarations shared by the whole file: property types, property sets, container types and
 * actions.
 */
public class CommonObjectsSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] SINGLETONS = { new Group("PropertyTypes"), new Group("PropertySets"),
		new Group("ContainerTypes"), new Group("Actions") };

	public CommonObjectsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineSingletonElementGroups(SINGLETONS);
	}
}
