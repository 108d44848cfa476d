package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * Asks the host whether a control value is valid (callback validate_control_value). The name is
 * also the request parameter.
 */
public class ValidateValueRequest extends SessionCallbackRequest
{
	private final Object value;

	/**
	 * Creates a request.
	 * 
	 * @param value the value to check
	 * @param name the name the value is checked under
	 */
	public ValidateValueRequest(Object value, String name)
	{
		super(SessionCallbackType.validate_control_value, name);
		this.value = value;
	}

	/**
	 * gets the value to check.
	 * 
	 * @return the value
	 */
	public Object getValue()
	{
		return value;
	}

	/**
	 * gets the name the value is checked under.
	 * 
	 * @return the name
	 */
	public String getName()
	{
		return getParameter();
	}
}
