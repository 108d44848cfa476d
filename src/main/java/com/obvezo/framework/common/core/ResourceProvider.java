package com.obvezo.framework.common.core;

/**
 * Looks up localized strings by key.
 */
public interface ResourceProvider {

	/**
	 * gets the string for a key.
	 * 
	 * @param key the resource key
	 * @return the string
	 */
	String getString(String key);
}
