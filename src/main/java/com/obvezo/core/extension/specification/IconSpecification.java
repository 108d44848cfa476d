package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;

/**
 * An icon shown at the top of a feature dialog; its image comes from resourceKey.
 */
public class IconSpecification extends AbstractUIElement
{
	public static final String TYPE = "type";

	/**
	 * Where the icon is used. StatusBarSpecification uses the same values.
	 */
	public static class Type extends CFEnum
	{
		private static int count = 0;

		public static final Type STANDARD_NODE = new Type("standardNode");

		public static final Type[] VALUES = { STANDARD_NODE };

		private Type(String name)
		{
			super(count, name);
			count++;
		}
	}

	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(TYPE, Type.VALUES, Type.STANDARD_NODE) };

	public IconSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
	}
}
