/*
 * Adds nothing of its own and takes all its structure from GroupButtonSpec.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A button of a RadioButtonGroupControl.
 */
public class RadioButtonSpecification extends GroupButtonSpec
{
	public RadioButtonSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
