/*
 * Declares one container of a feature with a single string attribute, "id", which is also set as
 * the element's identifier; no getter is defined, so callers read it through the inherited
 * attribute access.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A container of a feature, named by "id".
 */
public class ContainerSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	public ContainerSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		setIdentifierAttribute(ID);
	}
}
