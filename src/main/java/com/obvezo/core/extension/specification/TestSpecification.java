package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * The condition a control listener checks; the listener's message is shown when it fails.
 */
public class TestSpecification extends AbstractConditionRootSpec
{
	public TestSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
