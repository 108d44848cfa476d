/*
 * Registers one child group matching "OptionCode" elements through defineSingletonElementGroups,
 * the single-element form rather than the multiple one used by sibling specifications.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Licensing of a feature: an optional OptionCode.
 */
public class LicenseSpecification extends AbstractSpecificationElement
{
	/**
	 * Only exact "OptionCode" element names match this group.
	 */
	private static final ItemGroup[] SINGLETONS = { new Group("OptionCode") };

	public LicenseSpecification(SpecificationElement parent)
	{
		super(parent);
		defineSingletonElementGroups(SINGLETONS);
	}
}
