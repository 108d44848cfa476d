package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Base of elements that declare a named value (Property, structure Attribute): identifier "id"
 * plus the value declaration attributes.
 */
public class AbstractValueSpec extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	public AbstractValueSpec(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineProperties(ValueDeclarationProperties.getInstance().getDescriptors());
		setIdentifierAttribute(ID);
	}
}
