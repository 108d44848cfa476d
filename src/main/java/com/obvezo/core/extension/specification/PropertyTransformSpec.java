package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.runtime.PropertyTransform;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Base of the PropertyMap entries: maps a feature property ("sourceProperty") onto a component
 * property ("targetProperty"); each subclass names its transform type.
 */
public abstract class PropertyTransformSpec extends AbstractSpecificationElement
{
	public static final String SOURCE_PROPERTY = "sourceProperty";
	public static final String TARGET_PROPERTY = "targetProperty";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(SOURCE_PROPERTY),
		new StringProperty(TARGET_PROPERTY) };

	public PropertyTransformSpec(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}

	public abstract PropertyTransform.Type getTransformType();
}
