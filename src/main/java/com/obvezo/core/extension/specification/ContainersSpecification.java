/*
 * Registers one child group matching elements named "Container", passed to
 * defineMultipleElementGroups; it defines no attributes of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Lists the containers a feature holds.
 */
public class ContainersSpecification extends AbstractSpecificationElement
{
	/**
	 * Matching is case-sensitive; "container" or "Containers" children fall outside this group.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("Container") };

	public ContainersSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
