package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * The Icons element of a user interface: a list of Icon elements.
 */
public class IconsSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("Icon") };

	public IconsSpecification(SpecificationElement parent)
	{
		super(parent);

		defineMultipleElementGroups(MULTIPLES);
	}
}
