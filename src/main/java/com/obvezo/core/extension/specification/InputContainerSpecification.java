package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * An input container reference. Under Inputs: "id" and the feature's "sourceContainer".
 * Under RunComponent: the component's "containerName" and the "inputId" it reads.
 */
public class InputContainerSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String SOURCE_CONTAINER = "sourceContainer";
	public static final String CONTAINER_NAME = "containerName";
	public static final String INPUT_ID = "inputId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID),
		new StringProperty(SOURCE_CONTAINER), new StringProperty(CONTAINER_NAME), new StringProperty(INPUT_ID) };

	public InputContainerSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}
}
