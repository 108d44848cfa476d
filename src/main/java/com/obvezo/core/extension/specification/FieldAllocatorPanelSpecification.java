package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A panel moving fields from a source browser to target field choosers. roleProperty names the
 * Boolean property that switches between custom (user) and automatic role assignment;
 * roleCustomValue is the mode used while that property has no control value.
 */
public class FieldAllocatorPanelSpecification extends AbstractPanelSpec
{
	public static final String ROLE_PROPERTY = "roleProperty";
	public static final String ROLE_CUSTOM_VALUE = "roleCustomValue";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ROLE_PROPERTY), new BooleanProperty(ROLE_CUSTOM_VALUE, true) };

	public FieldAllocatorPanelSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}

	public String getRoleProperty()
	{
		return getStringAttribute(ROLE_PROPERTY);
	}

	public boolean getRoleCustomValue()
	{
		return getBooleanAttribute(ROLE_CUSTOM_VALUE).booleanValue();
	}
}
