package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.PropertyTransform;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.DoubleProperty;

/**
 * Implements the scale transform.
 */
public class ScalePropertySpecification extends PropertyTransformSpec
{
	/**
	 * An attribute from which the destination property value gets scaled.
	 */
	public static final String FACTOR = "factor";

	/**
	 * Properties that define the scale transform.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new DoubleProperty(FACTOR, 1.0) };

	/**
	 * Create a scale transform from a property specification.
	 * 
	 * @param element
	 *            Scale transform specification.
	 */
	public ScalePropertySpecification(SpecificationElement element)
	{
		super(element);
		// factor defaults to 1.0, so an element without the attribute still has a numeric factor.
		defineProperties(PROPERTIES);
	}

	@Override
	public PropertyTransform.Type getTransformType()
	{
		// Marks this element as the scale transform for code that dispatches on the transform
		// type.
		return PropertyTransform.Type.scale;
	}
}
