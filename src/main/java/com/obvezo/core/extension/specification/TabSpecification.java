/*
 * Describes one tab of a user interface specification: it registers the shared resource-lookup
 * descriptors, a helpLink string property, and a single-element group whose child may be a
 * properties panel, a tabbed panel or a model viewer panel.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class TabSpecification extends AbstractUIElement
{
	public static final String HELPLINK = "helpLink";
	private static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(HELPLINK) };

	/**
	 * Any one of these three element names satisfies this group.
	 */
	public static final ItemGroup PANELS = new Group(new String[] { "PropertiesPanel", "TabbedPanel", "ModelViewerPanel" });

	private static final ItemGroup[] SINGLETONS = new ItemGroup[] { PANELS };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public TabSpecification(SpecificationElement element)
	{
		super(element);

		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
		defineProperties(PROPERTIES);
		defineSingletonElementGroups(SINGLETONS);
	}
}
