/*
 * Container element whose only content is any number of Validation children, registered as a
 * single multiple element group.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Lists the validations of a feature.
 */
public class ValidationsSpecification extends AbstractSpecificationElement
{
	/**
	 * No properties are defined here, so this group is the element's only definition.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("Validation") };

	public ValidationsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
