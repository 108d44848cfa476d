package com.obvezo.core.extension.runtime;

/**
 * Thrown by {@link DocItem#getAttribute(String)} when the item has no attribute of the asked name.
 */
public class ItemContentException extends Exception
{
	/**
	 * Creates the exception.
	 * 
	 * @param message the detail message
	 */
	public ItemContentException(String message)
	{
		super(message);
	}
}
