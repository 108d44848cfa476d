/*
 * Registers one child group matching elements named "ModuleImport", passed to
 * defineMultipleElementGroups; it defines no attributes.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Lists the modules a feature imports components from.
 */
public class ModuleImportsSpecification extends AbstractSpecificationElement
{
	/**
	 * Matching is exact, so a child named "ModuleImports" would not fall in this group.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("ModuleImport") };

	public ModuleImportsSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
