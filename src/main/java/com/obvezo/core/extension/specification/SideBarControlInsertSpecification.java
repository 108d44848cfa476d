package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Tab elements to append to the side bar: the Tabs of the TabbedPanel with id "tabbedPanelId",
 * which must have the sidebar style.
 */
public class SideBarControlInsertSpecification extends AbstractSpecificationElement
{
	public static final String TABBED_PANEL_ID = "tabbedPanelId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(TABBED_PANEL_ID) };

	public static final ItemGroup TABS = new Group("Tab");

	private static final ItemGroup[] MULTIPLES = { TABS };

	public SideBarControlInsertSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	public String getTabbedPanelId()
	{
		return getStringAttribute(TABBED_PANEL_ID);
	}
}
