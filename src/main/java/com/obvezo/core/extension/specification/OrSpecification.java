package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * "Or" condition: holds when any child condition holds.
 */
public class OrSpecification extends AbstractCompoundConditionSpec
{
	public OrSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
