package com.obvezo.core.property;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ValueDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * PropertySetProvider over a DefaultPropertySet. Subclasses define their properties first; each
 * setProperty or setProperties call then sends one PropertySetEvent, carrying the properties just
 * set, to every registered listener.
 */
public class DefaultPropertySetProvider implements PropertySetProvider
{
	private final DefaultPropertySet propertySet = new DefaultPropertySet();
	private List<PropertySetListener> listeners;

	public DefaultPropertySetProvider()
	{
	}

	protected DefaultPropertySet getPropertySet()
	{
		return propertySet;
	}

	/**
	 * Defines the property with the descriptor's default value.
	 */
	protected void defineProperty(PropertyDescriptor descriptor)
	{
		getPropertySet().defineProperty(descriptor);
	}

	protected void defineProperties(PropertyDescriptor[] descriptors)
	{
		for (PropertyDescriptor descriptor : descriptors)
		{
			defineProperty(descriptor);
		}
	}

	public Set<String> propertyNames()
	{
		return getPropertySet().propertyNames();
	}

	public boolean containsProperty(String name)
	{
		return getPropertySet().containsProperty(name);
	}

	public Object getProperty(String name)
	{
		return getPropertySet().getProperty(name);
	}

	public ValueDescriptor getPropertyValueDescriptor(String name)
	{
		return getPropertySet().getPropertyValueDescriptor(name);
	}

	/**
	 * Returns a copy of the current names and values; later changes do not show in it.
	 */
	public Properties getProperties()
	{
		DefaultProperties properties = new DefaultProperties();
		for (String name : propertyNames())
		{
			properties.addProperty(name, getProperty(name));
		}
		return properties;
	}

	/**
	 * The property must be defined; see DefaultPropertySet.setProperty.
	 */
	public void setProperty(String name, Object value)
	{
		getPropertySet().setProperty(name, value);
		DefaultProperties changed = new DefaultProperties();
		changed.addProperty(name, value);
		firePropertySetEvent(changed);
	}

	/**
	 * Sets every given property, then sends a single event for all of them.
	 */
	public void setProperties(Properties properties)
	{
		DefaultProperties changed = new DefaultProperties();
		for (String name : properties.propertyNames())
		{
			Object value = properties.getProperty(name);
			getPropertySet().setProperty(name, value);
			changed.addProperty(name, value);
		}
		firePropertySetEvent(changed);
	}

	/**
	 * None by default; subclasses with preset properties override this.
	 */
	public PresetPropertyDescriptor getPresetPropertyDescriptor()
	{
		return null;
	}

	/**
	 * Null when there is no preset property descriptor.
	 */
	public Properties getPresetProperties(Object mode)
	{
		PresetPropertyDescriptor descriptor = getPresetPropertyDescriptor();
		return (descriptor == null ? null : descriptor.getPresetProperties(mode));
	}

	public void addPropertySetListener(PropertySetListener listener)
	{
		if (listeners == null)
		{
			listeners = new ArrayList<PropertySetListener>();
		}
		listeners.add(listener);
	}

	public void removePropertySetListener(PropertySetListener listener)
	{
		if (listeners != null)
		{
			listeners.remove(listener);
		}
	}

	/**
	 * Listeners are called on a copy of the list, so they may add or remove listeners.
	 */
	protected void firePropertySetEvent(Properties changed)
	{
		if ((listeners != null) && !listeners.isEmpty())
		{
			PropertySetEvent event = new PropertySetEvent(this, changed);
			for (PropertySetListener listener : new ArrayList<PropertySetListener>(listeners))
			{
				listener.propertySetChanged(event);
			}
		}
	}
}
