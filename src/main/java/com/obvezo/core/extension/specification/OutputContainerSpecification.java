package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * An output container reference. Under Outputs: "outputId" and the feature's "targetContainer".
 * Under RunComponent: the output "id" and the component's "containerName".
 */
public class OutputContainerSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String CONTAINER_NAME = "containerName";
	public static final String OUTPUT_ID = "outputId";
	public static final String TARGET_CONTAINER = "targetContainer";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID),
		new StringProperty(CONTAINER_NAME), new StringProperty(OUTPUT_ID), new StringProperty(TARGET_CONTAINER) };

	public OutputContainerSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}
}
