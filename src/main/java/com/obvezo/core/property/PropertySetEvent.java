package com.obvezo.core.property;

import com.obvezo.framework.common.core.Properties;

import java.util.EventObject;

/**
 * Sent by a PropertySetProvider after a change; it carries the changed properties with their new
 * values.
 */
public class PropertySetEvent extends EventObject
{
	private final Properties properties;

	public PropertySetEvent(PropertySetProvider source, Properties properties)
	{
		super(source);
		this.properties = properties;
	}

	public Properties getProperties()
	{
		return properties;
	}
}
