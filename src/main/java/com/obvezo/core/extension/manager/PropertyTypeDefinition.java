package com.obvezo.core.extension.manager;

import com.obvezo.core.extension.specification.PropertyTypeSpecification;
import com.obvezo.framework.common.core.ValueTypeDefinition;

/**
 * Value type definition declared by a PropertyType element; property declarations that name it
 * take their value declaration from its specification.
 */
public interface PropertyTypeDefinition extends ValueTypeDefinition {

	/**
	 * @return the PropertyType element this definition was created from
	 */
	PropertyTypeSpecification getPropertyTypeSpecification();
}
