/*
 * Defines a single string attribute, "propertySetId", registered with the base element in the
 * constructor; it declares no child element groups.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Includes the properties of the PropertySet named by "propertySetId".
 */
public class IncludePropertySetSpecification extends AbstractSpecificationElement
{
	public static final String PROPERTY_SET_ID = "propertySetId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PROPERTY_SET_ID) };

	public IncludePropertySetSpecification(SpecificationElement parent)
	{
		super(parent);
		// Only property definitions are registered here; no singleton or multiple child groups.
		defineProperties(PROPERTIES);
	}
}
