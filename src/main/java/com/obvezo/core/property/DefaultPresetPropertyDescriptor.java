package com.obvezo.core.property;

import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.Properties;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PresetPropertyDescriptor whose modes are the values of an enum property. Each preset property
 * is declared with its value for every mode.
 */
public class DefaultPresetPropertyDescriptor implements PresetPropertyDescriptor
{
	private final EnumProperty modeProperty;
	private final Object customModeValue;
	private final Map<String, Map<Object, Object>> presetValues = new LinkedHashMap<String, Map<Object, Object>>();

	public DefaultPresetPropertyDescriptor(EnumProperty modeProperty, Object customModeValue)
	{
		this.modeProperty = modeProperty;
		this.customModeValue = customModeValue;
	}

	/**
	 * Declares a preset property with its value for each mode; a second declaration of the same
	 * name replaces the first.
	 */
	public void declarePresetProperty(String name, Map<Object, Object> valuesByMode)
	{
		presetValues.put(name, valuesByMode);
	}

	public String getPresetModeProperty()
	{
		return modeProperty.getName();
	}

	public String getCustomMode()
	{
		return modeProperty.writeValue(customModeValue);
	}

	/**
	 * The mode may be given as the enum value or as its text.
	 */
	public boolean isCustomMode(Object mode)
	{
		return (mode != null) && (mode.equals(customModeValue) || mode.equals(getCustomMode()));
	}

	public Collection<String> getPresetPropertyNames()
	{
		return Collections.unmodifiableSet(presetValues.keySet());
	}

	public boolean isPresetProperty(String name)
	{
		return presetValues.containsKey(name);
	}

	/**
	 * Every preset property that has a value for the mode, with that value. The mode may be given
	 * as the enum value or as its text.
	 */
	public Properties getPresetProperties(Object mode)
	{
		Object modeValue = (mode instanceof String ? modeProperty.readValue((String)mode) : mode);
		DefaultProperties properties = new DefaultProperties();
		for (Map.Entry<String, Map<Object, Object>> entry : presetValues.entrySet())
		{
			if (entry.getValue().containsKey(modeValue))
			{
				properties.addProperty(entry.getKey(), entry.getValue().get(modeValue));
			}
		}
		return properties;
	}
}
