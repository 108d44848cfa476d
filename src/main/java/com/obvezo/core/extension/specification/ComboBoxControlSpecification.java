package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A drop-down list choosing one value of an enumeration property. enumResourceKey is the key
 * prefix of the value labels.
 */
public class ComboBoxControlSpecification extends AbstractSingleControlSpec
{
	public static final String ENUM_RESOURCE_KEY = "enumResourceKey";
	public static final String COLUMNS = "columns";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ENUM_RESOURCE_KEY), new IntegerProperty(COLUMNS, 20) };

	public ComboBoxControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
