/*
 * Declares a container type by four string attributes, with "id" also set as the element
 * identifier; no getters are defined here, so callers read them through the inherited attribute
 * access.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A container type: "id", "resourceKey" of its name, "mimeType" and "fileSuffix".
 */
public class ContainerTypeSpecification extends AbstractSpecificationElement
{
	public static final String ID = "id";
	public static final String RESOURCE_KEY = "resourceKey";
	public static final String MIME_TYPE = "mimeType";
	public static final String FILE_SUFFIX = "fileSuffix";

	/**
	 * Each is a plain StringProperty given only its name, so none of the four gets a default here.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ID),
		new StringProperty(RESOURCE_KEY), new StringProperty(MIME_TYPE), new StringProperty(FILE_SUFFIX) };

	public ContainerTypeSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		setIdentifierAttribute(ID);
	}
}
