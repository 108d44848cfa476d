package com.obvezo.core.extension.exception;

/**
 * Raised when reading a specification archive fails with an I/O error.
 */
public class PaswIOException extends PaswSpecificationException
{
	/**
	 * Creates the exception.
	 * 
	 * @param message the detail message
	 * @param cause the underlying failure, may be null
	 */
	public PaswIOException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
