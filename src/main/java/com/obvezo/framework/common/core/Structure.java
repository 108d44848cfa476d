package com.obvezo.framework.common.core;

/**
 *
 * Like a map, the <code>Structure</code>s have unique names (keys) and the keys have corresponding values.
 * Unlike a map, a property does enforce that the values are initialized and remain non-null.
 *
 */
public interface Structure {
	/**
	 * Gets the number of values.
	 * 
	 * @return The number of values.
	 */
	
	int getAttributeCount();
	
	/**Get the value of the attribute with the given index 
	 * @param index Index of the attribute
	 * @return Attribute value, which is non-null as enforced by the property contract. 
	 */
	Object getAttributeValue(int index);
	
	/**Get the value of the attribute with the given name 
	 * @param attributeName Name of the attribute
	 * @return Attribute value, which is non-null as enforced by the property contract. 
	 */
	Object getAttributeValue(String attributeName);
	
	/** Change attribute value, returning new <code>Structure</code> with modified value.
	 * <code>Structure</code> are immutable. To guarantee the non-nullability of the attributes, 
	 * a new copy is returned with the attribute set to have the new value.
	 *  
	 * @param index Index of the attribute
	 * @param value New attribute value
	 * @return The modified copy
	 */
	Structure changeAttributeValue(int index,Object value);
	
}
