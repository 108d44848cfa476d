package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A panel that shows one of its child panels at a time. Each Selector names a child panel by id
 * and says, by its condition or by a value of the control named in "control", when it is shown.
 */
public class SelectorPanelSpecification extends AbstractUIElement
{
	public static final String CONTROL = "control";

	public static final ItemGroup SELECTORS = new Group("Selector");

	/**
	 * The selectable panels; each must have an id.
	 */
	public static final ItemGroup PANELS = new Group(new String[] { "PropertiesPanel", "FieldAllocatorPanel", "ModelViewerPanel" });

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(CONTROL) };

	private static final ItemGroup[] MULTIPLES = { SELECTORS, PANELS };

	public SelectorPanelSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
