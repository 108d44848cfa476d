package com.obvezo.framework.common.extension.runtime;

import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.core.PropertiedObject;

import java.util.List;

/**
 * 
 * An ExecutionTask is the interface between the ExtensionObjectDefinition and the Engine. 
 * <li>Supports property access routines.</li>
 * <li>Supports processing access routines.</li>
 */
public interface ExecutionTask extends Task, PropertiedObject, ContainerProvider {

    /**
     * Should equal the size of getInputContainers(), since that list holds one reference per input
     * container.
     */
    public int getInputContainerCount();
	/**
	 * Should return a list of ContainerReferences, one for each of the input containers.
	 */
	public List<ContainerReference> getInputContainers();

    /**
     * Should equal the size of getOutputContainers(), since that list holds one reference per
     * output container.
     */
    public int getOutputContainerCount();
	/**
	 * Should return a list of ContainerReferences, one for each of the output containers.
	 */
	public List<ContainerReference> getOutputContainers();

	/**
	 * Returns the Operations of the ExecutionTask.
	 */
	public List<Operation> getOperations();
}
