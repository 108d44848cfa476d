package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Adds two string attributes, property and property2, to whatever the simple condition base class
 * already defines.
 */
public class PropertyConditionSpecification extends AbstractSimpleConditionSpec
{  
	public static final String PROPERTY = "property";
	public static final String PROPERTY2 = "property2";

    private static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(PROPERTY), new StringProperty(PROPERTY2) };

	/**
	 * Creates an instance of this specification based on the 
	 * given element.
	 * 
	 * @param element The element providing the specification content.
	 */
	public PropertyConditionSpecification(SpecificationElement element)
	{
		super(element);
		// Runs after the base constructor, so these descriptors are added on top of the base
		// class's own.
		defineProperties(PROPERTIES);
	}
	
}
