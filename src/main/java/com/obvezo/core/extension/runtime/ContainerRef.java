package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.container.ContainerUsage;
import com.obvezo.framework.common.extension.runtime.ContainerReference;

/**
 * Reference to an input or output container of an execution task or of one of its run components.
 * A reference that carries an input ID points at another container; one without defines a
 * container under its own ID.
 */
public class ContainerRef implements ContainerReference
{
	private final String id;
	private final String containerName;
	private final ContainerUsage containerUsage;
	private final String inputId;

	/**
	 * Creates a task-level reference, e.g. for an Inputs/InputContainer element.
	 * 
	 * @param containerUsage input or output
	 * @param id the reference ID within the task
	 * @param containerName the feature container the data comes from or goes to
	 */
	public ContainerRef(ContainerUsage containerUsage, String id, String containerName)
	{
		this(id, containerName, containerUsage, null);
	}

	/**
	 * Creates a run-component-level reference.
	 * 
	 * @param id the ID the reference defines, empty for an input reference
	 * @param containerName the component's container name
	 * @param containerUsage input or output
	 * @param inputId the ID of the referenced container, null for a definition
	 */
	public ContainerRef(String id, String containerName, ContainerUsage containerUsage, String inputId)
	{
		this.id = id;
		this.containerName = containerName;
		this.containerUsage = containerUsage;
		this.inputId = inputId;
	}

	public String getID()
	{
		return id;
	}

	public String getInputID()
	{
		return inputId;
	}

	public String getContainerName()
	{
		return containerName;
	}

	public ContainerUsage getContainerUsage()
	{
		return containerUsage;
	}

	/**
	 * Answer whether this reference defines a container under its own ID rather than pointing at
	 * another one through an input ID.
	 * 
	 * @return true if no input ID is set
	 */
	public boolean isContainerDefinition()
	{
		return inputId == null;
	}

	/**
	 * @see ContainerReference
	 */
	public String getReferenceID()
	{
		return isContainerDefinition() ? id : inputId;
	}
}
