/*
 * Adds a single integer columns attribute, defaulting to 20, to the field chooser attributes and
 * children inherited from AbstractFieldChooserControlSpecification.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * A drop-down list choosing one input field that passes the field filters.
 */
public class SingleFieldChooserControlSpecification extends AbstractFieldChooserControlSpecification
{
	public static final String COLUMNS = "columns";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(COLUMNS, 20) };

	public SingleFieldChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
