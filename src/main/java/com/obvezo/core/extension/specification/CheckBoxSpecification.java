/*
 * Adds nothing to GroupButtonSpec, so a CheckBox element is read exactly as any group button.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A button of a CheckBoxGroupControl.
 */
public class CheckBoxSpecification extends GroupButtonSpec
{
	public CheckBoxSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
