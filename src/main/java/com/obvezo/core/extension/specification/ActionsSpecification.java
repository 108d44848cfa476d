package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the Action declarations used by toolbar items and menu items.
 */
public class ActionsSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("Action") };

	public ActionsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
