package com.obvezo.core.extension.exception;

/**
 * Raised when a specification is structurally wrong, for example an unexpected main element.
 */
public class PaswSpecificationFormatError extends PaswSpecificationException
{
	/**
	 * Creates the exception.
	 * 
	 * @param message the detail message
	 * @param cause the underlying failure, may be null
	 */
	public PaswSpecificationFormatError(String message, Throwable cause)
	{
		super(message, cause);
	}
}
