package com.obvezo.framework.common;

/**
 * Checked exception for failures raised by the framework, usually wrapping the cause.
 */
public class PaswException extends Exception {

	/**
	 * Creates an exception that wraps the given cause.
	 * 
	 * @param cause the underlying failure
	 */
	public PaswException(Throwable cause) {
		super(cause);
	}

	/**
	 * Creates an exception with a message and an optional cause.
	 * 
	 * @param message the detail message
	 * @param cause the underlying failure, may be null
	 */
	public PaswException(String message, Throwable cause) {
		super(message, cause);
	}
}
