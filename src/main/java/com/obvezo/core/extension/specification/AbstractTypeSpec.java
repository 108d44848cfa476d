package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Base of the shared type declarations (Structure, Enumeration, PropertyType), identified by "id".
 */
public class AbstractTypeSpec extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	public AbstractTypeSpec(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		setIdentifierAttribute(ID);
	}
}
