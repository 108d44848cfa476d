package com.obvezo.core.extension.manager;

import com.obvezo.core.extension.specification.PropertyTypeSpecification;
import com.obvezo.core.extension.specification.StoredValueType;
import com.obvezo.framework.common.core.ValueType;

/**
 * Property type definition backed by its PropertyType element: the ID and the value type are read
 * from the element's attributes.
 */
public class DefaultPropertyTypeDefinition implements PropertyTypeDefinition {

	private final PropertyTypeSpecification propertyTypeSpecification;

	/**
	 * Creates the definition.
	 * 
	 * @param propertyTypeSpecification the PropertyType element, must be non-null
	 */
	public DefaultPropertyTypeDefinition(PropertyTypeSpecification propertyTypeSpecification) {
		this.propertyTypeSpecification = propertyTypeSpecification;
	}

	public PropertyTypeSpecification getPropertyTypeSpecification() {
		return propertyTypeSpecification;
	}

	public String getID() {
		return propertyTypeSpecification.getIdentifier();
	}

	/**
	 * @return the value type named by the element's valueType attribute
	 */
	public ValueType getValueType() {
		return ((StoredValueType) propertyTypeSpecification.getEnumAttribute("valueType")).getValueType();
	}
}
