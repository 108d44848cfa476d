/*
 * Takes no attributes of its own and holds any number of OutputContainer children, declared as one
 * repeatable element group.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * The output containers of an execution.
 */
public class OutputsSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("OutputContainer") };

	public OutputsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
