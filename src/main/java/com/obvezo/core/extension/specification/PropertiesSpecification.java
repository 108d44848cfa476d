package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * The property declarations of a feature or component: Property elements, included property
 * sets and (in features) properties imported from components.
 */
public class PropertiesSpecification extends AbstractSpecificationElement
{
	private static final ItemGroup[] MULTIPLES = { new Group("Property"), new Group("IncludePropertySet"),
		new Group("ImportProperties") };

	public PropertiesSpecification(SpecificationElement parent)
	{
		super(parent);
		defineMultipleElementGroups(MULTIPLES);
	}
}
