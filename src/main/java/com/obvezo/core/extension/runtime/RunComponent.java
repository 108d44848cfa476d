package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.extension.runtime.Operation;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of a component to run as an operation in an execution flow.
 * Supports the component Operation accessors as well as access to input and
 * output container references and property transforms.
 * 
 */
public class RunComponent implements Operation
{
	private String id;
	private String moduleId;
	private String moduleVersion;
	private String componentId;
	private List<String> inputIds;
	private List<String> dependentIds;
	private List<ContainerRef> inputContainers;
	private List<ContainerRef> outputContainers;
	private Map<String, PropertyTransform> propertyTransforms;
	private PropertiedObject propertyProvider;

	/**
	 * Construct a new instance.
	 * 
	 * @param id ID of the component.
	 * @param moduleId The module that serves as the provider.
	 * @param moduleVersion The module version for the module.
	 * @param componentId ID of the component in the module.
	 * @param inputIds List of inputs from other components.
	 * @param dependentIds List of components that must execute before this one.
	 * @param inputContainers List of input container references.
	 * @param outputContainers List of output container references.
	 * @param propertyTransforms Transforms to convert properties produced for 
	 * this component in an upstream component to values that are valid for this.
	 * component.
	 * @param propertyProvider An object that serves as a properties provider
	 * for this one.  It can also
	 * be temporary, in which case the properties might be a subset of the 
	 * properties of the referenced component.  A class that implements
	 * PropertiedObject is required, whose properties _must_ include the module
	 * component properties plus any transformed source properties.
	 */
	@SuppressWarnings("unchecked")
	public RunComponent(String id, String moduleId, String moduleVersion, 
		String componentId, List<String> inputIds, List<String> dependentIds, 
		List<ContainerRef> inputContainers, List<ContainerRef> outputContainers, 
		Map<String, PropertyTransform> propertyTransforms,
		PropertiedObject propertyProvider)
	{
		this.id = id;
		this.moduleId = moduleId;
		this.moduleVersion = moduleVersion;
		this.componentId = componentId;
		// Each collection is wrapped, not copied: getters hand out read-only views, but changes
		// made through the caller's original list or map still show through. A null argument makes
		// the wrapping throw, so all four lists and the map are required.
		this.inputIds = Collections.unmodifiableList(inputIds);
		this.dependentIds = Collections.unmodifiableList(dependentIds);
		this.inputContainers = Collections.unmodifiableList(inputContainers);
		this.outputContainers = Collections.unmodifiableList(outputContainers);
		this.propertyTransforms = Collections.unmodifiableMap(propertyTransforms);
		// The provider is not checked; every PropertiedObject and descriptor method below
		// delegates to it, so a null provider fails on the first property access.
		this.propertyProvider = propertyProvider;
	}

	/** @see Operation */
	public String getID() { return id; }

	/** @see Operation */
	public String getModuleID() { return moduleId; }

	/** @see Operation */
	public String getModuleVersion() { return moduleVersion; }

	/** @see Operation */
	public String getComponentID() { return componentId; }

	/** @see Operation */
	public List<String> getInputIDs() { return inputIds; }

	/** @see Operation */
	public List<String> getDependentIDs() { return dependentIds; }

	/**
	 * Get the number of input container references associated with this 
	 * component.
	 * 
	 * @return Number of input container references.
	 */
	public int getInputContainerCount() { return inputContainers.size(); }

	/**
	 * Get the list of input container references as an immutable
	 * list.
	 * 
	 * @return Input container reference list.
	 */
	public List<ContainerRef> getInputContainers() { return inputContainers; }

	/**
	 * Get the number of output container references associated with this 
	 * component.
	 * 
	 * @return Number of output container references.
	 */
	public int getOutputContainerCount() { return outputContainers.size(); }

	/**
	 * Get the list of output container references as an immutable
	 * list.
	 * 
	 * @return Output container reference list.
	 */
	public List<ContainerRef> getOutputContainers() { return outputContainers; }

	/**
	 * Get the number of property transforms associated with this component.
	 * 
	 * @return Number of property transforms.
	 */
	public int getPropertyTransformCount() { return propertyTransforms.size(); }

	/**
	 * Get the property transforms as an immutable map.  Keys are the target
	 * property names.
	 * @return Map of transform objects.
	 */
	public Map<String, PropertyTransform> getPropertyTransforms() { 
		return propertyTransforms; 
	}

	/**
	 * Get the property transform by name.
	 * @return Property transform.
	 */
	public PropertyTransform getPropertyTransform(String name) { 
		// Keys are target property names; an unknown name returns null.
		return propertyTransforms.get(name); }

	/**
	 * @see PropertiedObject
	 */
	public Set<String> propertyNames()
	{
		// This class holds no property values itself; all property queries go to the provider.
		return propertyProvider.propertyNames();
	}

	/**
	 * @see PropertiedObject
	 */
	public boolean containsProperty(String name)
	{
		return propertyProvider.containsProperty(name);
	}

	/**
	 * @see PropertiedObject
	 */
	public Object getProperty(String name)
	{
		return propertyProvider.getProperty(name);
	}

	/**
	 * @see PropertiedObject
	 */
	public Properties getProperties()
	{
		return propertyProvider.getProperties();
	}

	/**
	 * @see ValueDescriptorProvider
	 */
	public ValueDescriptor getPropertyValueDescriptor(String property)
	{
		return propertyProvider.getPropertyValueDescriptor(property);
	}
}
