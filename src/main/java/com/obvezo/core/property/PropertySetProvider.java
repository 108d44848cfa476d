package com.obvezo.core.property;

import com.obvezo.framework.common.core.MutablePropertiedObject;
import com.obvezo.framework.common.core.Properties;

/**
 * An editable property set that reports its changes to listeners and may carry preset (mode)
 * properties.
 */
public interface PropertySetProvider extends MutablePropertiedObject
{
	/**
	 * Null when the set has no preset properties.
	 */
	public PresetPropertyDescriptor getPresetPropertyDescriptor();

	/**
	 * The preset values of the given mode.
	 */
	public Properties getPresetProperties(Object mode);

	public void addPropertySetListener(PropertySetListener listener);

	public void removePropertySetListener(PropertySetListener listener);
}
