package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Shows the SelectorPanel child with id childId while its condition holds, or, without a
 * condition, while the panel's control has the value controlValue.
 */
public class SelectorSpecification extends AbstractConditionRootSpec
{
	public static final String CHILD_ID = "childId";
	public static final String CONTROL_VALUE = "controlValue";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(CHILD_ID), new StringProperty(CONTROL_VALUE) };

	public SelectorSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
