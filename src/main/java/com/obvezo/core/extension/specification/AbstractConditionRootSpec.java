package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Base of elements that hold one condition element (And, Or, Not, PropertyCondition, ...).
 */
public class AbstractConditionRootSpec extends AbstractSpecificationElement
{
	public AbstractConditionRootSpec(SpecificationElement parent)
	{
		super(parent);
		defineSingletonElementGroup(AbstractConditionSpec.CONDITIONS);
	}

	/**
	 * Null when no condition element was given.
	 */
	public AbstractConditionSpec getConditionSpecification()
	{
		return (AbstractConditionSpec) getChildElement(AbstractConditionSpec.CONDITIONS);
	}
}
