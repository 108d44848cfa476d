package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A file filter of a chooser control: a file name pattern and the resourceKey of its description.
 */
public class FileFilterSpecification extends AbstractSpecificationElement
{
	public static final String PATTERN = "pattern";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(PATTERN) };

	public FileFilterSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
		defineProperties(PROPERTIES);
	}
}
