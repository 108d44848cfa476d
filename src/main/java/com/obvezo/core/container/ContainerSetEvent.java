package com.obvezo.core.container;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/** Signals that a container in a container set has been set or updated.
 *
 */
public class ContainerSetEvent extends EventObject {
	private final List<String> containerNames;
	/** Creates a new container set event
	 * @param source the event source
	 * @param containerName the name of the container
	 */
	public ContainerSetEvent(ContainerSetProvider source, String containerName) {
		// A null container name is kept as the single element of the list.
		this(source, Collections.singletonList(containerName));
	}
	/**Creates a new container set event
	 * @param source the event source
	 * @param containerNames the names of the containers
	 */
	public ContainerSetEvent(ContainerSetProvider source, List<String> containerNames) {
		super(source);
		// This is an unmodifiable view, so later changes to the caller's list still show through.
		this.containerNames = Collections.unmodifiableList(containerNames);
	}
	/** Returns the container set provider the event is associated with.
	 * @return the container set provider
	 */
	public ContainerSetProvider getContainerProvider() {
		// The cast always succeeds because both constructors accept only a ContainerSetProvider as
		// source.
		return (ContainerSetProvider)getSource();
	}
	/** Returns the names of the container.
	 * @return the names of the containers
	 */
	public List<String> getContainerNames() {
		return this.containerNames;
	}
}
