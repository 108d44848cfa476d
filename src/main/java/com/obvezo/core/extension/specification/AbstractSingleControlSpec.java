package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.ValueDescriptor;

/**
 * Base of the controls that edit one feature property, named by the "property" attribute, which is
 * also the element's identifier.
 */
public class AbstractSingleControlSpec extends AbstractPropertyControlSpec
{
	public static final String PROPERTY = "property";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PROPERTY) };

	public AbstractSingleControlSpec(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
		setIdentifierAttribute(PROPERTY);
	}

	/**
	 * @return the name of the property edited by the control
	 */
	public String getProperty()
	{
		return getStringAttribute(PROPERTY);
	}

	/**
	 * The control's own resourceKey wins. Without one, the key comes from the property's
	 * descriptor when that is a PropertyDescriptor.
	 */
	public String getResourceKey(ValueDescriptor valueDescriptor)
	{
		String key = getStringAttribute(ResourceLookupProperties.RESOURCE_KEY);

		if ((key == null || key.length() == 0) && valueDescriptor instanceof PropertyDescriptor)
		{
			key = ((PropertyDescriptor) valueDescriptor).getResourceKey();
		}

		return key;
	}
}
