package com.obvezo.core.extension.runtime;

/**
 * Thrown by {@link DocItem#getItem(String)} when the item has no child element of the asked name.
 */
public class ItemMissingException extends Exception
{
	/**
	 * Creates the exception.
	 * 
	 * @param message the detail message
	 */
	public ItemMissingException(String message)
	{
		super(message);
	}
}
