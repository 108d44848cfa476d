package com.obvezo.core.container;

import com.obvezo.framework.common.container.Container;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A base implementation for the container set provider that also provides
 * support for firing events to listeners.
 * 
 *
 */

public class ContainerSetSupport implements ContainerSetProvider {
	private final ContainerSetProvider containerSetProvider;
	/**
	 * The listener list is created on the first add; null means no listener was ever registered.
	 */
	private List<ContainerSetListener> listeners;
	private final List<String> containerIds;
	private final Map<String, Container> containers = new HashMap<String, Container>();

	/**
	 * Creates a new container set support with a given provider and a list of
	 * predetermined container IDs.
	 * 
	 * @param containerSetProvider
	 *            the provider
	 * @param containerIds
	 *            the container IDs.
	 */
	public ContainerSetSupport(ContainerSetProvider containerSetProvider, List<String> containerIds) {
		this.containerSetProvider = containerSetProvider;
		// Only the IDs given here are accepted by setContainer and updateContainer. The view
		// reflects later changes to the caller's list.
		this.containerIds = Collections.unmodifiableList(containerIds);
	}

	/**
	 * Fires a container event for a container name.
	 * 
	 * @param containerName
	 *            The container name.
	 */
	protected void fireContainerSetEvent(String containerName) {
		if (listeners != null) {
			// The source is the wrapped provider rather than this support object, and one event
			// instance is shared by all listeners.
			ContainerSetEvent containerEvent = new ContainerSetEvent(getContainerSetProvider(), containerName);
			// A listener that adds or removes a listener during notification makes the LinkedList
			// iterator throw ConcurrentModificationException.
			for (ContainerSetListener containerSetListener : listeners) {
				containerSetListener.containerChanged(containerEvent);
			}
		}
	}

	/**
	 * Fires a container update event for a container name.
	 * 
	 * @param containerName
	 *            The container name.
	 */
	protected void fireContainerUpdateEvent(String containerName) {
		if (listeners != null) {
			ContainerSetEvent containerEvent = new ContainerSetEvent(getContainerSetProvider(), containerName);
			for (ContainerSetListener containerSetListener : listeners) {
				containerSetListener.updateContainer(containerEvent);
			}
		}
	}

	/**
	 * Returns the container set provider.
	 * 
	 * @return The container set provider.
	 */
	public ContainerSetProvider getContainerSetProvider() {
		return containerSetProvider;
	}

	/**
	 * Updates a container. If the container ID is not part of the container IDs
	 * in the container set support, an illegal argument exception is thrown.
	 * 
	 * @param containerId
	 *            The container ID.
	 */
	public void updateContainer(String containerId) {
		// An unknown ID throws before any listener is called.
		if (containerIds.contains(containerId)) {
			fireContainerUpdateEvent(containerId);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Sets a container for a container ID. If the container ID is not part of
	 * the container IDs in the container set support, an illegal argument
	 * exception is thrown.
	 * 
	 * @param containerId
	 *            The container ID.
	 * @param container
	 *            The container.
	 * @see com.obvezo.core.container.ContainerSetProvider#setContainer(java.lang.String,
	 *      com.obvezo.framework.common.container.Container)
	 */
	public void setContainer(String containerId, Container container) {
		if (containerIds.contains(containerId)) {
			// The container is stored before the event is fired, so a listener calling
			// getContainer sees it. A null container is stored as a mapping.
			this.containers.put(containerId, container);
			// fire event
			fireContainerSetEvent(containerId);
		} else {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Adds a container set listener.
	 * 
	 * @param listener
	 *            the listener to add.
	 */
	public void addContainerSetListener(ContainerSetListener listener) {
		// Duplicates are not checked, so a listener added twice is notified twice. Removing it
		// takes out only the first occurrence.
		if (listeners == null) {
			listeners = new LinkedList<ContainerSetListener>();
		}
		listeners.add(listener);
	}

	/**
	 * Removes a container set listener. If the listener is not active or no
	 * listeners have been registered the method shall do nothing.
	 * 
	 * @param listener
	 *            The listener to remove.
	 */
	public void removeContainerSetListener(ContainerSetListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/**
	 * Returns an iterator for the container names.
	 * 
	 * @return The container names iterator.
	 * @see com.obvezo.framework.common.container.ContainerProvider#containerNames()
	 */
	public Iterator<String> containerNames() {
		return containerIds.iterator();
	}

	/**
	 * Indicates whether the set contains a container by the given identifier.
	 * 
	 * @param containerId
	 *            The ID of the container in question.
	 * @return True if the container exists. Otherwise false.
	 * @see com.obvezo.framework.common.container.ContainerProvider#containsContainer(java.lang.String)
	 */
	public boolean containsContainer(String containerId) {
		// This reports only whether the ID was declared, so it can be true while getContainer
		// still returns null.
		return containerIds.contains(containerId);
	}

	/**
	 * Retrieves a container by its identifier.
	 * 
	 * @param containerId
	 *            The identifier of the container.
	 * @return The container with the given identifier or null if it doesn't exist in the set.
	 */
	public Container getContainer(String containerId) {
		return containers.get(containerId);
	}
}
