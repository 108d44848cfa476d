package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringListProperty;
import com.obvezo.core.property.descriptor.StringProperty;

public class RunComponentSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String CONTEXT = "context";
	public static final String INPUT_IDS = "inputIds";
	public static final String DEPENDENCY_IDS = "dependencyIds";
	
	/**
	 * id and context hold single strings. inputIds and dependencyIds hold string lists.
	 */
	public static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(ID), new StringProperty(CONTEXT),
		new StringListProperty(INPUT_IDS), new StringListProperty(DEPENDENCY_IDS) };
	
	/**
	 * A list of the single elements of this specification (Object types).
	 */
	private static final ItemGroup[] SINGLETONS = new ItemGroup[] { new Group("PropertyMap") };

	/**
	 * Helps define what children this Grouping contains, these are all multiple
	 * references. Orders: InputContainer, then OutputContainer
	 */
	private static final ItemGroup[] MULTIPLES = new ItemGroup[] { new Group("InputContainer"), new Group("OutputContainer") };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public RunComponentSpecification(SpecificationElement element)
	{
		super(element);
		defineProperties(PROPERTIES);
		// PropertyMap is a single child, while InputContainer and OutputContainer children may
		// repeat.
		defineSingletonElementGroups(SINGLETONS);
		defineMultipleElementGroups(MULTIPLES);
		// The id attribute identifies this component. It is the same ID key registered as a string
		// property above.
		setIdentifierAttribute(ID);
	}
}
