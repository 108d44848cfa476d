/*
 * Defines a single string attribute, "context", registered with the base element in the
 * constructor; it declares no child element groups.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Imports the properties of the component imported under "context", named "<context>.<name>".
 */
public class ImportPropertiesSpecification extends AbstractSpecificationElement
{
	public static final String CONTEXT = "context";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(CONTEXT) };

	public ImportPropertiesSpecification(SpecificationElement parent)
	{
		super(parent);
		// Only property definitions are registered here; no singleton or multiple child groups.
		defineProperties(PROPERTIES);
	}
}
