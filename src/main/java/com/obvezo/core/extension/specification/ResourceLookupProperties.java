/*
 * Shares one descriptor array holding the single string attribute resourceKey, handed to any
 * element that takes that attribute through getInstance and getDescriptors.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * The resourceKey attribute, which names the bundle key of an element's label, tooltip and
 * image.
 */
public class ResourceLookupProperties implements PropertyGroup
{
	public static final String RESOURCE_KEY = "resourceKey";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(RESOURCE_KEY) };

	private static ResourceLookupProperties instance;

	private ResourceLookupProperties()
	{
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static ResourceLookupProperties getInstance()
	{
		if (instance == null)
		{
			instance = new ResourceLookupProperties();
		}
		return instance;
	}

	/**
	 * Returns the same static array on each call rather than a new one.
	 */
	public PropertyDescriptor[] getDescriptors()
	{
		return PROPERTIES;
	}
}
