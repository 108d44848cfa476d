package com.obvezo.core.application.callback;

import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * The host's answer to a PrepareTaskRequest: the task to run. It starts as the task of the request;
 * the host may replace it with setResponse.
 */
public class PrepareTaskResponse extends SessionCallbackResponse
{
	/**
	 * Creates a response holding the task as it is.
	 * 
	 * @param executionTask the task of the request
	 */
	public PrepareTaskResponse(ExecutionTask executionTask)
	{
		super(SessionCallbackType.prepare_task);
		setResponse(executionTask);
	}
}
