/*
 * Registers one child group matching elements named "ControlListener", passed to
 * defineMultipleElementGroups; it defines no attributes of its own.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Lists the control listeners of a user interface.
 */
public class ControlListenersSpecification extends AbstractSpecificationElement
{
	/**
	 * Group.containsName compares with String.equals, so only exact "ControlListener" names match.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("ControlListener") };

	public ControlListenersSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
