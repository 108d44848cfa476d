package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * The host's answer to an ExecutionRequest. The outcome itself is read from the execution handle.
 */
public class ExecutionResponse extends SessionCallbackResponse
{
	/**
	 * Creates an empty response.
	 */
	public ExecutionResponse()
	{
		super(SessionCallbackType.execute_feature);
	}
}
