package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.PropertyTransform;

/**
 * Sets the target property to a list holding the source property value as its only entry.
 */
public class AsListPropertySpecification extends PropertyTransformSpec
{
	public AsListPropertySpecification(SpecificationElement parent)
	{
		super(parent);
	}

	@Override
	public PropertyTransform.Type getTransformType()
	{
		return PropertyTransform.Type.asList;
	}
}
