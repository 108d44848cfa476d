package com.obvezo.framework.common.container;

import java.io.IOException;
import java.io.InputStream;

/**
 * Factory for containers and container sets.
 */
public interface ContainerSupport {

	/**
	 * creates an empty container that can only be filled by readContainer.
	 * 
	 * @return a new container
	 */
	Container newContainer();

	/**
	 * creates an empty container that can be written to.
	 * 
	 * @param nested true - the container is compound (keyed), false - it holds a single content
	 * @return a new container
	 * @throws IOException if the container cannot be created
	 */
	Container newContainer(boolean nested) throws IOException;

	/**
	 * reads a container from a stream.
	 * 
	 * @param inputStream the stream to read
	 * @return the container read
	 * @throws IOException if reading fails
	 */
	Container readContainer(InputStream inputStream) throws IOException;

	/**
	 * creates an empty container set.
	 * 
	 * @return a new container set
	 */
	ContainerSet newContainerSet();
}
