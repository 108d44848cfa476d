package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.PaswException;

/**
 * Thrown when an XML document (execution plan, parameters, data model) cannot be built, written or
 * read.
 */
public class DocumentContentException extends PaswException
{
	/**
	 * Creates the exception for the failure that caused it.
	 * 
	 * @param cause the original failure
	 */
	public DocumentContentException(Throwable cause)
	{
		super(cause);
	}
}
