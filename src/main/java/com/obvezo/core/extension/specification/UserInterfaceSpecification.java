package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class UserInterfaceSpecification extends AbstractSpecificationElement
{
	public static final String HELP_LINK = "helpLink";
	
	/**
	 * Uses the same helpLink key as TabSpecification.HELPLINK.
	 */
	public static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(HELP_LINK) };

	/**
	 * A list of the single elements of this specification (Object types).
	 */
	private static final ItemGroup[] SINGLETONS = new ItemGroup[] { new Group("Icons"), new Group("StatusBar"), new Group("Controls"),
		new Group("ControlListeners"), new Group("Tabs"), new Group("PropertiesPanel") };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public UserInterfaceSpecification(SpecificationElement element)
	{
		super(element);
		defineProperties(PROPERTIES);
		// Each of these child groups may appear once. This element has no repeatable child groups.
		defineSingletonElementGroups(SINGLETONS);		
	}
}
