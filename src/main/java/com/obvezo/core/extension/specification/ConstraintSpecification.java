package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * One condition that must hold for a validation (or component) to be satisfied.
 */
public class ConstraintSpecification extends AbstractConditionRootSpec
{
	public ConstraintSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
