package com.obvezo.core.property;

/**
 * A shared set of property descriptors that several specification elements define together.
 */
public interface PropertyGroup
{
	public PropertyDescriptor[] getDescriptors();
}
