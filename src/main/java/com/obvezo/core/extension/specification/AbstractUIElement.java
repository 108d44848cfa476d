/*
 * Base for UI elements that are identified by an "id" string attribute and may hold at most one
 * Enabled, Visible and Layout child each. The constructor registers the id property and the UI
 * element descriptors, declares the three singleton groups, and makes "id" the identifier
 * attribute that hasIdentifier and the uniqueness checks read.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public abstract class AbstractUIElement extends AbstractSpecificationElement
{
	public static final String ID = "id";

	private static final PropertyDescriptor PROPERTIES[] =
	{ new StringProperty(ID) };

	public static final ItemGroup ENABLED = new Group("Enabled");
	public static final ItemGroup VISIBLE = new Group("Visible");
	public static final ItemGroup LAYOUT = new Group("Layout");

	private static final ItemGroup SINGLETONS[] =
	{ ENABLED, VISIBLE, LAYOUT };

	public AbstractUIElement(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineProperties(UIElementProperties.getInstance().getDescriptors());
		defineSingletonElementGroups(SINGLETONS);
		// Without this, getIdentifier and hasIdentifier would look up a null attribute name.
		setIdentifierAttribute(ID);
	}

	public String getID()
	{
		// Reads the same value that getIdentifier returns.
		return getStringAttribute(ID);
	}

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
}
