package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds Constraint elements; used under Validation and under Component.
 */
public class ConstraintsSpecification extends AbstractSpecificationElement
{
	public ConstraintsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroup(new String[] { "Constraint" });
	}
}
