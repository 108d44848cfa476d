package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.extension.runtime.Task;

/**
 * Base class of the framework's task implementations.
 */
public abstract class TaskImpl implements Task
{
	/**
	 * Creates the task.
	 */
	public TaskImpl()
	{
	}
}
