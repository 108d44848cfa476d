/*
 * Base for control specifications that carry label presentation properties and can hold at most
 * one Enabled, Visible and Layout child each. The constructor registers the four label properties
 * and the three singleton groups, and the getters read typed values back by name.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;

public class AbstractPropertyControlSpec extends AbstractSpecificationElement
{
	public static final String LABEL_WIDTH = "labelWidth";
	public static final String LABEL_ABOVE = "labelAbove";
	public static final String SHOW_LABEL = "showLabel";
	public static final String ADD_LABEL_SUFFIX = "addLabelSuffix";

	/**
	 * Defaults: the label sits beside the control, it is shown, and the suffix is added.
	 */
	private static final PropertyDescriptor PROPERTIES[] = { new IntegerProperty(LABEL_WIDTH, 0, 1),
			new BooleanProperty(LABEL_ABOVE, false), new BooleanProperty(SHOW_LABEL, true),
			new BooleanProperty(ADD_LABEL_SUFFIX, true), };

	public static final ItemGroup ENABLED = new Group("Enabled");
	public static final ItemGroup VISIBLE = new Group("Visible");
	public static final ItemGroup LAYOUT = new Group("Layout");

	/**
	 * Singleton groups hold at most one child; addChildElement rejects a second child of the same
	 * group.
	 */
	private static final ItemGroup SINGLETONS[] =
	{ ENABLED, VISIBLE, LAYOUT };

	public AbstractPropertyControlSpec(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineSingletonElementGroups(SINGLETONS);
	}

	/**
	 * True only once an Enabled child has been attached through addChildElement.
	 */
	public boolean hasEnabledCondition()
	{
		return getChildElement(ENABLED) != null;
	}

	public boolean hasVisibleCondition()
	{
		return getChildElement(VISIBLE) != null;
	}

	public boolean hasLayout()
	{
		return getChildElement(LAYOUT) != null;
	}

	public boolean getShowLabel()
	{
		// Unboxes directly, so the property must hold a Boolean value.
		return getBooleanAttribute(SHOW_LABEL).booleanValue();
	}

	public int getLabelWidth()
	{
		// Unboxes the stored Integer; a null value would throw NullPointerException.
		return getIntegerAttribute(LABEL_WIDTH).intValue();
	}

	public boolean getLabelAbove()
	{
		return getBooleanAttribute(LABEL_ABOVE).booleanValue();
	}

	public boolean getAddLabelSuffix()
	{
		return getBooleanAttribute(ADD_LABEL_SUFFIX).booleanValue();
	}
}
