package com.obvezo.framework.common.core;

/**
 * Converts one collection item to its text.
 */
public interface ItemWriter {

	/**
	 * converts an item value to text.
	 * 
	 * @param value the item value
	 * @return the text form
	 */
	String writeValue(Object value);
}
