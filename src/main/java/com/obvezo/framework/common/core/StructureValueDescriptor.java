package com.obvezo.framework.common.core;

/**
 * Descriptor of a value built from structures.
 */
public interface StructureValueDescriptor extends ValueDescriptor {

	/**
	 * gets the definition of the structures.
	 * 
	 * @return the structure definition
	 */
	StructureDefinition getStructureDefinition();
}
