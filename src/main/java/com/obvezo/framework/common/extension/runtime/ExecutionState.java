package com.obvezo.framework.common.extension.runtime;

/**
 * State of an execution. The host moves an ExecutionHandle through these states; completed, failed
 * and cancelled are final.
 */
public enum ExecutionState {
	notStarted,
	running,
	completed,
	failed,
	cancelled;

	/**
	 * indicates if the execution has ended.
	 * 
	 * @return true - the state is final, false otherwise
	 */
	public boolean isFinalState() {
		return this == completed || this == failed || this == cancelled;
	}
}
