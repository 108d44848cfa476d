package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * "And" condition: holds when every child condition holds.
 */
public class AndSpecification extends AbstractCompoundConditionSpec
{
	public AndSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
