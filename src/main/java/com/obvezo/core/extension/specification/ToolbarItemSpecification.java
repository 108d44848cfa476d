package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;
import com.obvezo.framework.common.core.CFEnum;

/**
 * A toolbar button running the Action named by "action", or opening its PropertiesSubPanel,
 * placed in the left, center or right part of the toolbar.
 */
public class ToolbarItemSpecification extends AbstractControlSpec
{
	public static final String ACTION = "action";
	public static final String PANEL_LOCATION = "panelLocation";

	/**
	 * The part of the toolbar that holds the item.
	 */
	public static class PanelLocation extends CFEnum
	{
		private static int count = 0;

		public static final PanelLocation LEFT = new PanelLocation("left");
		public static final PanelLocation CENTER = new PanelLocation("center");
		public static final PanelLocation RIGHT = new PanelLocation("right");

		public static final PanelLocation[] VALUES = { LEFT, CENTER, RIGHT };

		private PanelLocation(String name)
		{
			super(count, name);
			count++;
		}
	}

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ACTION),
		new EnumProperty(PANEL_LOCATION, PanelLocation.VALUES, PanelLocation.LEFT) };

	private static final ItemGroup[] SINGLETONS = { new Group("PropertiesSubPanel") };

	public ToolbarItemSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineSingletonElementGroups(SINGLETONS);
	}

	public PanelLocation getPanelLocation()
	{
		return (PanelLocation) getEnumAttribute(PANEL_LOCATION);
	}
}
