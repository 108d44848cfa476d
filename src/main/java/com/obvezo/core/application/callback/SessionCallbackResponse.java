package com.obvezo.core.application.callback;

import com.obvezo.framework.common.core.CallbackResponse;
import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * The response the host fills in when it handles a session callback request.
 */
public class SessionCallbackResponse implements CallbackResponse
{
	private final SessionCallbackType callbackType;
	private Object response;

	/**
	 * Creates an empty response.
	 * 
	 * @param callbackType the kind of callback answered
	 */
	public SessionCallbackResponse(SessionCallbackType callbackType)
	{
		this.callbackType = callbackType;
	}

	/**
	 * gets the kind of callback answered.
	 * 
	 * @return the callback type
	 */
	public SessionCallbackType getCallbackType()
	{
		return callbackType;
	}

	/**
	 * gets the answer.
	 * 
	 * @return the answer, null if none was set
	 */
	public Object getResponse()
	{
		return response;
	}

	/**
	 * sets the answer; called by the host.
	 * 
	 * @param response the answer
	 */
	public void setResponse(Object response)
	{
		this.response = response;
	}
}
