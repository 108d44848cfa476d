package com.obvezo.core.extension.component;

import com.obvezo.core.extension.manager.ModuleDescriptor;
import com.obvezo.core.extension.specification.ComponentSpecification;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.extension.ModuleObjectDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parsed definition of one component of a module: its ID and the descriptors of the properties it
 * takes, looked up by name when a feature's run component properties are built.
 */
public class ComponentDescriptor implements ModuleObjectDescriptor, ValueDescriptorProvider
{
	private ModuleDescriptor moduleDescriptor;
	private ComponentSpecification componentSpecification;
	private String moduleId;
	private Map<String, PropertyDescriptor> propertyDescriptorMap;

	public ComponentDescriptor(	ModuleDescriptor moduleDescriptor,
								ComponentSpecification componentSpecification,
								String moduleId,
								List<PropertyDescriptor> propertyDescriptors )
	{
		this.moduleDescriptor = moduleDescriptor;
		this.componentSpecification = componentSpecification;
		this.moduleId = moduleId;
		this.propertyDescriptorMap = new HashMap<String, PropertyDescriptor>();
		for ( PropertyDescriptor propertyDescriptor : propertyDescriptors )
		{
			// When names repeat, the last descriptor in list order is kept.
			propertyDescriptorMap.put( propertyDescriptor.getName(), propertyDescriptor );
		}
	}

	/**
	 * Answer the component identifier.
	 * @return the "id" attribute of the Component element.
	 */
	public String getID()
	{
		return componentSpecification.getStringAttribute( "id" );
	}

	/**
	 * Answer the descriptor of the named component property.
	 * @param name the property name, without any import context prefix.
	 * @return the property descriptor, otherwise null.
	 */
	public ValueDescriptor getPropertyValueDescriptor( String name )
	{
		return propertyDescriptorMap.get( name );
	}
}
