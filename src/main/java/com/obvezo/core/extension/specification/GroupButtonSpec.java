package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * One button of a radio button or check box group, identified by the enumeration value it stands
 * for. Its children form a panel shown next to the button and enabled only while it is selected.
 */
public abstract class GroupButtonSpec extends AbstractPanelSpec
{
	public static final String VALUE = "value";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(VALUE) };

	public GroupButtonSpec(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}

	public Object getValue()
	{
		return getProperty(VALUE);
	}
}
