package com.obvezo.core.extension.exception;

import com.obvezo.framework.common.PaswException;

/**
 * Raised when a specification (extension or module definition) cannot be read or is not valid.
 */
public class PaswSpecificationException extends PaswException
{
	/**
	 * Creates an exception without a message.
	 */
	public PaswSpecificationException()
	{
		super(null, null);
	}

	/**
	 * Creates an exception with a message.
	 * 
	 * @param message the detail message
	 */
	public PaswSpecificationException(String message)
	{
		super(message, null);
	}

	/**
	 * Creates an exception with a message and a cause.
	 * 
	 * @param message the detail message
	 * @param cause the underlying failure, may be null
	 */
	public PaswSpecificationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
