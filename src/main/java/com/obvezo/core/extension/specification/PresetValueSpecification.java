/*
 * Declares two string attributes, mode and value, and no child groups; getMode and getValue read
 * each attribute back unchanged.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * The "value" a preset property takes in "mode".
 */
public class PresetValueSpecification extends AbstractSpecificationElement
{
	public static final String MODE = "mode";
	/**
	 * Both attributes are plain strings, so the value is kept as text whatever the type of the
	 * property it presets.
	 */
	public static final String VALUE = "value";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(MODE), new StringProperty(VALUE) };

	public PresetValueSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
	}

	public String getMode()
	{
		return getStringAttribute(MODE);
	}

	public String getValue()
	{
		return getStringAttribute(VALUE);
	}
}
