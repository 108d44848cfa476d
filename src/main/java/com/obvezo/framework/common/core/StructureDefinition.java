package com.obvezo.framework.common.core;

/**
 * <code>StructureDefinition</code>s define the attributes of a <code>Structure</code>. 
 * Each attribute is identified by a name and position. The index of an attribute also gives
 * the position in a <code>Structure</code> holding the property values.
 * 
 *
 */
public interface StructureDefinition extends ValueTypeDefinition{
	
	/**Get the number of attributes
	 * @return The number of attributes
	 */
	int getAttributeCount();
	
	/**Given a attribute name, get the position of the attribute. If the named 
	 * attribute is not part of the structure, the value -1 will be returned.
	 * @param name the name of the attribute to find 
	 * @return the position of the named attribute or -1 is not found  
	 */
	int getAttributeIndex(String name);
	
	/**Given a attribute position, get the attribute name.
	 * @param index the index of the attribute name to be returned
	 * @return the name at the given position
	 */
	String getAttributeName(int index);
	
	/**Given a attribute position, get the descriptor of the attribute.
	 * <code>ValueDescriptor</code> describes the attribute value in more detail.
	 * @param index the index of the attribute descriptor to be returned
	 * @return the descriptor at the given position
	 */
	ValueDescriptor getAttributeDescriptor(int index);

	/**Given a attribute name, get the descriptor of the attribute.
	 * <code>ValueDescriptor</code> describes the attribute value in more detail.
	 * @param attributeName the name of the attribute descriptor to be returned
	 * @return the descriptor for the named attribute
	 */
	ValueDescriptor getAttributeDescriptor(String attributeName);
}
