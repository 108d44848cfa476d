package com.obvezo.framework.common.core;

/**
 * Converts the text of one collection item to its value.
 */
public interface ItemReader {

	/**
	 * converts text to an item value.
	 * 
	 * @param value the text form
	 * @return the item value
	 */
	Object readValue(String value);
}
