package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * A named property type: a value declaration that properties reference by "type". It may base
 * itself on another type by "type", or hold its structure or enumeration inline.
 */
public class PropertyTypeSpecification extends AbstractTypeSpec
{
	/**
	 * Separate groups, so looking up "Structure" never returns an inline Enumeration.
	 */
	public static final ItemGroup STRUCTURE = new Group("Structure");
	public static final ItemGroup ENUMERATION = new Group("Enumeration");

	private static final ItemGroup[] SINGLETONS = { STRUCTURE, ENUMERATION };

	public PropertyTypeSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(ValueDeclarationProperties.getInstance().getDescriptors());
		defineSingletonElementGroups(SINGLETONS);
	}
}
