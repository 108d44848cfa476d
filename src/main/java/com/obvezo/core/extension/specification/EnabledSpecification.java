package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the condition under which its parent UI element is enabled.
 */
public class EnabledSpecification extends AbstractConditionRootSpec
{
	public EnabledSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
