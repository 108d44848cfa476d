package com.obvezo.core.container;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerSet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Default implementation of a container set: a map from container names
 * to containers that accepts any name.
 * 
 *
 */
public class DefaultContainerSet implements ContainerSet {
	private final Map<String, Container> containers = new LinkedHashMap<String, Container>();

	/**
	 * Sets a container for a container name, replacing any container set
	 * before under that name.
	 * 
	 * @param containerName
	 *            The container name.
	 * @param container
	 *            The container.
	 */
	public void setContainer(String containerName, Container container) {
		containers.put(containerName, container);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerProvider#containerNames()
	 */
	public Iterator<String> containerNames() {
		// Names come in the order they were first set.
		return containers.keySet().iterator();
	}

	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerProvider#containsContainer(java.lang.String)
	 */
	public boolean containsContainer(String containerName) {
		return containers.containsKey(containerName);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerProvider#getContainer(java.lang.String)
	 */
	public Container getContainer(String containerName) {
		return containers.get(containerName);
	}
}
