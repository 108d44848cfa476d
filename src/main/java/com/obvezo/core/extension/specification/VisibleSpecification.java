package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the condition under which its parent UI element is visible.
 */
public class VisibleSpecification extends AbstractConditionRootSpec
{
	public VisibleSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
