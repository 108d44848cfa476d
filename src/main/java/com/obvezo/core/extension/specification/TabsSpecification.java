package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * The list of Tab elements of a user interface, a sub panel or a tabbed panel. Its id names the
 * tabbed panel built from it.
 */
public class TabsSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	private static final ItemGroup[] MULTIPLES = { new Group("Tab") };

	public TabsSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
		setIdentifierAttribute(ID);
	}
}
