package com.obvezo.framework.common.container;

import java.util.Iterator;

/**
 * Gives read access to a set of named containers.
 */
public interface ContainerProvider {

	/**
	 * gets the names of the containers.
	 * 
	 * @return an iterator over the container names
	 */
	Iterator<String> containerNames();

	/**
	 * indicates if a container name is known.
	 * 
	 * @param containerName the container name
	 * @return true - the name is known, false otherwise
	 */
	boolean containsContainer(String containerName);

	/**
	 * gets a container by name.
	 * 
	 * @param containerName the container name
	 * @return the container, may be null
	 */
	Container getContainer(String containerName);
}
