package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Base of the conditions that combine any number of condition children.
 */
public class AbstractCompoundConditionSpec extends AbstractConditionSpec
{
	public AbstractCompoundConditionSpec(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroup(CONDITIONS);
	}
}
