/*
 * Builds containers and container sets by handing each request to DefaultContainer or
 * DefaultContainerSet. Reading from a stream works in two steps: an empty container is created
 * first, then filled from the stream before it is returned.
 */
package com.obvezo.core.container;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerSet;
import com.obvezo.framework.common.container.ContainerSupport;

import java.io.IOException;
import java.io.InputStream;

/** Default implementation of the container support.
 * 
 *
 */
public class ContainerSupportImpl implements ContainerSupport {
	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerSupport#newContainer()
	 */
	public Container newContainer() {
		return new DefaultContainer();
	}
	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerSupport#newContainer(boolean)
	 */
	public Container newContainer(boolean nested) throws IOException {
		return new DefaultContainer(nested);
	}
	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerSupport#readContainer(java.io.InputStream)
	 */
	public Container readContainer(InputStream stream) throws IOException {
		DefaultContainer container = new DefaultContainer();
		// The container is filled from the stream here. If reading throws an IOException, it
		// passes to the caller and the partly filled container is never returned.
		container.readContainer(stream);
		return container;
	}
	/* (non-Javadoc)
	 * @see com.obvezo.framework.common.container.ContainerSupport#newContainerSet()
	 */
	public ContainerSet newContainerSet() {
		return new DefaultContainerSet();
	}
}
