package com.obvezo.core.extension.exception;

/**
 * Raised when a specification file or resource cannot be found.
 */
public class PaswSpecificationNotFoundException extends PaswSpecificationException
{
	/**
	 * Creates the exception.
	 * 
	 * @param message the detail message, usually the missing resource
	 * @param cause the underlying failure, may be null
	 */
	public PaswSpecificationNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
