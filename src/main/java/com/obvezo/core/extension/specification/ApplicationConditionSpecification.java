package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A condition the host application evaluates: names the application condition by "id" and
 * passes it the Arg children.
 */
public class ApplicationConditionSpecification extends AbstractConditionSpec
{
	public static final String ID = "id";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID) };

	public static final ItemGroup ARGS = new Group("Arg");

	public ApplicationConditionSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroup(ARGS);
		setIdentifierAttribute(ID);
	}

	public String getId()
	{
		return getStringAttribute(ID);
	}
}
