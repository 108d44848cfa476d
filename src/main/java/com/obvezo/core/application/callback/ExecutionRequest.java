package com.obvezo.core.application.callback;

import com.obvezo.framework.common.extension.runtime.ExecutionHandle;
import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * Asks the host to run or advance an execution (callback execute_feature). The framework repeats
 * the request until the handle reaches a final state.
 */
public class ExecutionRequest extends SessionCallbackRequest
{
	private final ExecutionHandle executionHandle;

	/**
	 * Creates a request.
	 * 
	 * @param executionHandle the handle of the execution
	 */
	public ExecutionRequest(ExecutionHandle executionHandle)
	{
		super(SessionCallbackType.execute_feature, null);
		this.executionHandle = executionHandle;
	}

	/**
	 * gets the handle of the execution.
	 * 
	 * @return the execution handle
	 */
	public ExecutionHandle getExecutionHandle()
	{
		return executionHandle;
	}
}
