package com.obvezo.core.application.callback;

import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * Asks the host to prepare a feature's execution task before it runs (callback prepare_task).
 */
public class PrepareTaskRequest extends SessionCallbackRequest
{
	private final ExecutionTask executionTask;
	private final Feature feature;

	/**
	 * Creates a request.
	 * 
	 * @param executionTask the task to prepare
	 * @param feature the feature the task belongs to
	 */
	public PrepareTaskRequest(ExecutionTask executionTask, Feature feature)
	{
		super(SessionCallbackType.prepare_task, null);
		this.executionTask = executionTask;
		this.feature = feature;
	}

	/**
	 * gets the task to prepare.
	 * 
	 * @return the execution task
	 */
	public ExecutionTask getExecutionTask()
	{
		return executionTask;
	}

	/**
	 * gets the feature the task belongs to.
	 * 
	 * @return the feature
	 */
	public Feature getFeature()
	{
		return feature;
	}
}
