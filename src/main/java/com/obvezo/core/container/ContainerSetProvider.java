package com.obvezo.core.container;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerProvider;

/**
 * A provider for containers that allows listeners to be informed in case of
 * container changes.
 * 
 *
 */
public interface ContainerSetProvider extends ContainerProvider {

	/**
	 * Sets a container for a container ID.
	 * 
	 * @param containerId
	 *            The container ID.
	 * @param container
	 *            The container.
	 */
	public void setContainer(String containerId, Container container);

	/**
	 * Adds a container set listener.
	 * 
	 * @param listener
	 *            The container set listener to add.
	 */
	public void addContainerSetListener(ContainerSetListener listener);

	/**
	 * Removes a container set listener.
	 * 
	 * @param listener
	 *            The container set listener to remove.
	 */
	public void removeContainerSetListener(ContainerSetListener listener);

}
