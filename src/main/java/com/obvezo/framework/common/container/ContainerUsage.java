package com.obvezo.framework.common.container;

/**
 * Whether a container is read (input) or produced (output) by an execution.
 */
public enum ContainerUsage {
	input,
	output
}
