package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * The host's answer to a ValidateValueRequest: an error message, or null when the value is valid.
 */
public class ValidateValueResponse extends SessionCallbackResponse
{
	private String errorMessage;

	/**
	 * Creates a response that reports a valid value until the host sets an error message.
	 */
	public ValidateValueResponse()
	{
		super(SessionCallbackType.validate_control_value);
	}

	/**
	 * gets the error message.
	 * 
	 * @return the error message, or null if the value is valid
	 */
	public String getErrorMessage()
	{
		return errorMessage;
	}

	/**
	 * sets the error message; called by the host when the value is invalid.
	 * 
	 * @param errorMessage the error message
	 */
	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
