package com.obvezo.core.property;

import com.obvezo.framework.common.core.Properties;

import java.util.Collection;

/**
 * Describes preset properties: a mode property whose value selects a fixed value for each preset
 * property, and a custom mode in which the user sets them.
 */
public interface PresetPropertyDescriptor
{
	/**
	 * Name of the mode property.
	 */
	public String getPresetModeProperty();

	/**
	 * Text form of the custom mode value.
	 */
	public String getCustomMode();

	public boolean isCustomMode(Object mode);

	public Collection<String> getPresetPropertyNames();

	public boolean isPresetProperty(String name);

	/**
	 * The value of each preset property for the given mode.
	 */
	public Properties getPresetProperties(Object mode);
}
