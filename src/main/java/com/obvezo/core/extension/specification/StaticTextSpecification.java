package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class StaticTextSpecification extends AbstractUIElement
{
	public static final String TEXT_KEY = "textKey";
	public static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(TEXT_KEY) };
		
	/**
	 * The optional single Format child, public so other code can look up the group.
	 */
	public static final ItemGroup FORMAT = new Group("Format");

	private static final ItemGroup[] SINGLETONS = new ItemGroup[] { FORMAT };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public StaticTextSpecification(SpecificationElement element)
	{
		super(element);
		defineProperties(PROPERTIES);
		defineProperties(RowColumnProperties.getInstance().getDescriptors());

		// This is a reasonable default, but a more desirable default would be
		// to ignore these and simply take the text and size the control to the
		// contents of the text
		setProperty("rows", 1);
		// These are set only after the row and column descriptors are defined, so the values apply
		// to those properties: 1 row by 40 columns.
		setProperty("columns", 40);

		// Child groups are registered last, after the properties and their defaults.
		defineSingletonElementGroups(SINGLETONS);
	}

	/**
	 * @return the resource key to use for looking up the text.
	 */
	public String getTextKey()
	{
		return getStringAttribute(TEXT_KEY);
	}
}
