package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Preset values of properties that follow a mode: "modeProperty" names the enum property holding
 * the mode, and "customModeValue" the mode value in which the user sets the values freely.
 */
public class PresetPropertiesSpecification extends AbstractSpecificationElement
{
	public static final String MODE_PROPERTY = "modeProperty";
	public static final String CUSTOM_MODE_VALUE = "customModeValue";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(MODE_PROPERTY),
		new StringProperty(CUSTOM_MODE_VALUE) };

	private static final ItemGroup[] MULTIPLES = { new Group("PresetProperty") };

	public PresetPropertiesSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}

	public String getModeProperty()
	{
		return getStringAttribute(MODE_PROPERTY);
	}

	public String getCustomModeValue()
	{
		return getStringAttribute(CUSTOM_MODE_VALUE);
	}
}
