package com.obvezo.core.container;

import java.util.EventListener;

/**A listener that is informed about containers being set into the container set
 * and which also informs when any of the containers is updated.
 * 
 *
 */

public interface ContainerSetListener extends EventListener {
	
	/** Informs that a container has been changed
	 * @param event the container set event
	 */
	public void containerChanged(ContainerSetEvent event);
	
	/**
	 * Informs that a container is being updated.
	 * 
	 * @param event
	 *            The container set event.
	 */
	public void updateContainer(ContainerSetEvent event);
	
}
