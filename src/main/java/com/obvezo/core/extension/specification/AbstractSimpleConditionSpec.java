package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Base of the conditions that compare one operand with an operator ("op", a condition operator
 * name) and an optional literal "value".
 */
public class AbstractSimpleConditionSpec extends AbstractConditionSpec
{
	public static final String OP = "op";
	public static final String VALUE = "value";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(OP), new StringProperty(VALUE) };

	public AbstractSimpleConditionSpec(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}
}
