package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.PropertyTransform;

/**
 * Copies the source property value to the target property.
 */
public class CopyPropertySpecification extends PropertyTransformSpec
{
	public CopyPropertySpecification(SpecificationElement parent)
	{
		super(parent);
	}

	@Override
	public PropertyTransform.Type getTransformType()
	{
		return PropertyTransform.Type.copy;
	}
}
