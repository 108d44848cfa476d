package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.PropertyTransform;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Uses the source property value when the boolean property named by "overrideProperty" is true,
 * and the constant "overrideValue" otherwise.
 */
public class OverridePropertySpecification extends PropertyTransformSpec
{
	public static final String OVERRIDE_PROPERTY = "overrideProperty";
	public static final String OVERRIDE_VALUE = "overrideValue";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(OVERRIDE_PROPERTY),
		new StringProperty(OVERRIDE_VALUE) };

	public OverridePropertySpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}

	@Override
	public PropertyTransform.Type getTransformType()
	{
		return PropertyTransform.Type.override;
	}
}
