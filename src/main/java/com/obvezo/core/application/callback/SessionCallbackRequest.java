package com.obvezo.core.application.callback;

import com.obvezo.framework.common.core.CallbackRequest;
import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * A callback request sent to the host session: its type and a text parameter whose meaning depends
 * on the type (for example the help link of invoke_native_help).
 */
public class SessionCallbackRequest implements CallbackRequest
{
	private final SessionCallbackType callbackType;
	private final String parameter;

	/**
	 * Creates a request.
	 * 
	 * @param callbackType the kind of callback
	 * @param parameter the parameter of the request, may be null
	 */
	public SessionCallbackRequest(SessionCallbackType callbackType, String parameter)
	{
		this.callbackType = callbackType;
		this.parameter = parameter;
	}

	/**
	 * gets the kind of callback.
	 * 
	 * @return the callback type
	 */
	public SessionCallbackType getCallbackType()
	{
		return callbackType;
	}

	/**
	 * gets the parameter of the request.
	 * 
	 * @return the parameter, may be null
	 */
	public String getParameter()
	{
		return parameter;
	}
}
