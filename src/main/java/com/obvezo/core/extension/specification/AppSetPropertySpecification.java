package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Makes the application set "property" of the feature from its preference "preference" when
 * the feature is reset.
 */
public class AppSetPropertySpecification extends AbstractSpecificationElement
{
	public static final String PROPERTY = "property";
	public static final String PREFERENCE = "preference";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PROPERTY),
		new StringProperty(PREFERENCE) };

	public AppSetPropertySpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}

	public String getProperty()
	{
		return getStringAttribute(PROPERTY);
	}

	public String getPreference()
	{
		return getStringAttribute(PREFERENCE);
	}
}
