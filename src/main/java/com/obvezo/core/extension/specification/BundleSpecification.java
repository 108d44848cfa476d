package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A resource bundle: its "id" and the resource "path" it is loaded from (without the
 * .properties suffix).
 */
public class BundleSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String PATH = "path";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID), new StringProperty(PATH) };

	public BundleSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		setIdentifierAttribute(ID);
	}
}
