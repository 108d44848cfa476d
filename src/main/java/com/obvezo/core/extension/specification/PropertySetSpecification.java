/*
 * Declares a string id attribute and a repeatable Property child group, so one set bundles any
 * number of property declarations under one id.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A named set of Property declarations that Properties elements can include.
 */
public class PropertySetSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	private static final ItemGroup[] MULTIPLES = { new Group("Property") };

	public PropertySetSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
		// Marks id as the identifying attribute of this element, after it has been declared as a
		// property just above.
		setIdentifierAttribute(ID);
	}
}
