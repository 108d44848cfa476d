package com.obvezo.framework.common.extension.runtime;

/**
 * Reference from an execution task to one of its input or output containers.
 */
public interface ContainerReference {

	/**
	 * gets the identifier under which the container is referenced in the execution plan.
	 * 
	 * @return the reference identifier
	 */
	String getReferenceID();
}
