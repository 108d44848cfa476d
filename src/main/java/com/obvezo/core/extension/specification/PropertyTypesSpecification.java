package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Holds the shared type declarations (Structure, Enumeration, PropertyType) in document order.
 */
public class PropertyTypesSpecification extends AbstractSpecificationElement
{
	/**
	 * One group for all three kinds, so their document order is kept.
	 */
	public static final ItemGroup TYPES = new Group(new String[] { "Structure", "Enumeration", "PropertyType" });

	private static final ItemGroup[] MULTIPLES = { TYPES };

	public PropertyTypesSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
