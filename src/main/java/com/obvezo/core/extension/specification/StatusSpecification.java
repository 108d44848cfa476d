package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

public class StatusSpecification extends AbstractConditionRootSpec
{	
	public static final String TEXT_KEY = "textKey";
	public static final String ICON_KEY = "iconKey";

	private static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(TEXT_KEY), new StringProperty(ICON_KEY) };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public StatusSpecification(SpecificationElement element)
	{
		super(element);
		// Adds text and icon resource keys to the condition root base class.
		defineProperties(PROPERTIES);
	}
}
