package com.obvezo.core.extension.runtime;

/**
 * Unchecked exception wrapping any failure of a {@link PropertyTransform} while it computes a value.
 */
public class PaswPropertyTransformException extends RuntimeException
{
	/**
	 * Creates the exception.
	 * 
	 * @param cause the original failure
	 */
	public PaswPropertyTransformException(Exception cause)
	{
		super(cause);
	}
}
