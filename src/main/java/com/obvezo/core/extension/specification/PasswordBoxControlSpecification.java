package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * A one-line text box that hides what is typed, "columns" characters wide.
 */
public class PasswordBoxControlSpecification extends AbstractSingleControlSpec
{
	public static final String COLUMNS = "columns";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(COLUMNS, 20) };

	public PasswordBoxControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
