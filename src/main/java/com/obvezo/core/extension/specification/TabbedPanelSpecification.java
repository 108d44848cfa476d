package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;

/**
 * A panel showing the tabs of its Tabs child either as tabs or as a side bar list, whose title
 * comes from resourceKey.
 */
public class TabbedPanelSpecification extends AbstractUIElement
{
	public static final String STYLE = "style";

	/**
	 * How the tabs are selected.
	 */
	public static class Style extends CFEnum
	{
		private static int count = 0;

		public static final Style TABS = new Style("tabs");
		public static final Style SIDEBAR = new Style("sidebar");

		public static final Style[] VALUES = { TABS, SIDEBAR };

		private Style(String name)
		{
			super(count, name);
			count++;
		}
	}

	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(STYLE, Style.VALUES, Style.TABS) };

	private static final ItemGroup[] SINGLETONS = { new Group("Tabs") };

	public TabbedPanelSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
		defineSingletonElementGroups(SINGLETONS);
	}
}
