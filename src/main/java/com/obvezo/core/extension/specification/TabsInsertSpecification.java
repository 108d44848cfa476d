package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Tab elements to append to the Tabs element with id "tabsId" in the feature's user interface
 * (to the feature's UserInterface Tabs when "tabsId" is not given).
 */
public class TabsInsertSpecification extends AbstractSpecificationElement
{
	public static final String TABS_ID = "tabsId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(TABS_ID) };

	public static final ItemGroup TABS = new Group("Tab");

	private static final ItemGroup[] MULTIPLES = { TABS };

	public TabsInsertSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	public String getTabsId()
	{
		return getStringAttribute(TABS_ID);
	}
}
