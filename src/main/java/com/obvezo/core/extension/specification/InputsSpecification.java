/*
 * Registers one child group matching elements named "InputContainer", passed to
 * defineMultipleElementGroups; it defines no attributes.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * The input containers of an execution.
 */
public class InputsSpecification extends AbstractSpecificationElement
{
	/**
	 * Only exact "InputContainer" element names match, since Group compares with String.equals.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("InputContainer") };

	public InputsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
