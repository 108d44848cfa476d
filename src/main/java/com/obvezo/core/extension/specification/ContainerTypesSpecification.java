/*
 * Registers one child group matching elements named "ContainerType", passed to
 * defineMultipleElementGroups; it defines no attributes of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the container types declared by the file.
 */
public class ContainerTypesSpecification extends AbstractSpecificationElement
{
	/**
	 * Group.containsName uses String.equals, so only children named exactly "ContainerType" match.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("ContainerType") };

	public ContainerTypesSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
