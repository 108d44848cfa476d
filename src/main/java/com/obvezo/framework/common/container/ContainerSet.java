package com.obvezo.framework.common.container;

/**
 * A set of named containers that can be changed.
 */
public interface ContainerSet extends ContainerProvider {

	/**
	 * sets or replaces the container stored under a name.
	 * 
	 * @param containerName the container name
	 * @param container the container, may be null
	 */
	void setContainer(String containerName, Container container);
}
