package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.extension.runtime.ExecutionHandle;
import com.obvezo.framework.common.extension.runtime.ExecutionState;

/**
 * Execution handle for one run of an execution task. It starts as notStarted; the host moves it to
 * a final state and sets the result (usually a ContainerSet) while answering execute_feature
 * callbacks.
 */
public class DefaultExecutionHandle implements ExecutionHandle
{
	private final ExecutionTaskImpl executionTask;
	private volatile ExecutionState executionState = ExecutionState.notStarted;
	private volatile Object executionResult;

	/**
	 * Creates a handle for a task.
	 * 
	 * @param executionTask the task to be run
	 */
	public DefaultExecutionHandle(ExecutionTaskImpl executionTask)
	{
		this.executionTask = executionTask;
	}

	/**
	 * Answer the task this handle runs.
	 * 
	 * @return the execution task
	 */
	public ExecutionTaskImpl getExecutionTask()
	{
		return executionTask;
	}

	public ExecutionState getExecutionState()
	{
		return executionState;
	}

	/**
	 * Sets the state; called by the host.
	 * 
	 * @param executionState the new state
	 */
	public void setExecutionState(ExecutionState executionState)
	{
		this.executionState = executionState;
	}

	public Object getExecutionResult()
	{
		return executionResult;
	}

	/**
	 * Sets the result; called by the host, before it sets a final state.
	 * 
	 * @param executionResult the result, e.g. a ContainerSet
	 */
	public void setExecutionResult(Object executionResult)
	{
		this.executionResult = executionResult;
	}
}
