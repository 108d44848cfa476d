package com.obvezo.core.extension.manager;

import com.obvezo.core.property.PropertyDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A named set of property descriptors declared once under CommonObjects/PropertySets and included
 * by features through IncludePropertySet.
 */
public class PropertySetDefinition {

	private final String id;
	private final List<PropertyDescriptor> propertyDescriptors;

	/**
	 * Creates a property set definition.
	 * 
	 * @param id the property set ID
	 * @param propertyDescriptors the descriptors of the set, in declaration order
	 */
	public PropertySetDefinition(String id, List<PropertyDescriptor> propertyDescriptors) {
		this.id = id;
		this.propertyDescriptors = Collections.unmodifiableList(propertyDescriptors);
	}

	public String getID() {
		return id;
	}

	/**
	 * @return the read-only descriptors of the set, in declaration order
	 */
	public Collection<PropertyDescriptor> getPropertyDescriptors() {
		return propertyDescriptors;
	}
}
