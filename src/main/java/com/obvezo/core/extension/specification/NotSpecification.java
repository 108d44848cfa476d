package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * "Not" condition: negates its single child condition.
 */
public class NotSpecification extends AbstractConditionSpec
{
	public NotSpecification(SpecificationElement parent)
	{
		super(parent);
		defineSingletonElementGroup(CONDITIONS);
	}
}
