package com.obvezo.framework.common.extension.runtime;

/**
 * Handle on a running execution: its current state and, once completed, its result.
 */
public interface ExecutionHandle {

	/**
	 * gets the current state of the execution.
	 * 
	 * @return the execution state
	 */
	ExecutionState getExecutionState();

	/**
	 * gets the result of the execution, usually a ContainerSet.
	 * 
	 * @return the result, or null if there is none yet
	 */
	Object getExecutionResult();
}
