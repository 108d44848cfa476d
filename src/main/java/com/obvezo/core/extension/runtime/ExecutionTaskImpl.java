package com.obvezo.core.extension.runtime;

import com.obvezo.core.property.DefaultProperties;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.container.ContainerProvider;
import com.obvezo.framework.common.container.ContainerUsage;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.extension.runtime.ContainerReference;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.extension.runtime.Operation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The runtime representation of an instance of a RunSpecification.  This
 * includes all of the input and output containers needed to successfully
 * execute a component or set of (chained) components, and the instantiated
 * PropertySet representing the properties fragment the user set on the
 * RunSpecification parent element of the definition.
 */
public class ExecutionTaskImpl extends TaskImpl implements PropertiedObject, ExecutionTask {

    private Properties properties;
    private Map<String, PropertyDescriptor> propertyDescriptorMap;
    private ContainerProvider containerProvider;
    
    private List<ContainerReference> inputContainers;
    private List<ContainerReference> outputContainers;
    private List<Operation> operations;
    
    private Map<String, ContainerRef> containerMap = new HashMap<String, ContainerRef>();

    /**
     * Constructs an ExecutionTaskImpl instance from a PropertySet, a 
     * ContainerProvider, lists of I/O container references, and a list of
     * executable components.
     * 
     * Each of the runCompoonent instance will contain a list of containerRefs.
     * ExecutionTaskimpl will keep a map containerMap of containerDefinitions
     * (with the key being containerRef id) from the list of containerRefs 
     * that are container Definitions from each runComponent element. This is 
     * to avoid ambiguity if the container definition ids are the same in 
     * different run components.
     * 
     * @param properties The PropertySet instance for this specification
     * @param propertyDescriptorMap A map of PropertyDescriptors matching the
     *           values in the Properties object.
     * @param containerProvider The ContainerProvider instance to use for this
     *           task
     * @param inputContainers A List of input ContainerReference instances
     * @param outputContainers A List of output ContainerReference instances.
     * @param operationList A List of Operation instances
     */
    public ExecutionTaskImpl(Properties properties, 
                             Map<String, PropertyDescriptor> propertyDescriptorMap,
                             ContainerProvider containerProvider, 
                             List<? extends ContainerReference> inputContainers, 
                             List<? extends ContainerReference> outputContainers, 
                             List<? extends Operation> operationList) {
        this.properties = properties;
        this.propertyDescriptorMap = propertyDescriptorMap;
        this.containerProvider = containerProvider;
        // These are read-only views, not copies. Callers cannot change them through this task, but
        // changes to the lists passed in still show through.
        this.inputContainers = Collections.unmodifiableList(inputContainers);
        this.outputContainers = Collections.unmodifiableList(outputContainers);
        this.operations = Collections.unmodifiableList(operationList);
        
        // Get all run components container references 
        for (Operation operation : operationList) {
          // Only RunComponent operations feed containerMap, and any other Operation is skipped
          // here but still kept in operations.
          if (operation instanceof RunComponent) {
            // Inputs are filtered to input usage and outputs to output usage, so a ref listed
            // under the other usage is not mapped.
            addToMap(((RunComponent) operation).getInputContainers(), containerMap, ContainerUsage.input);
            addToMap(((RunComponent) operation).getOutputContainers(), containerMap, ContainerUsage.output);
          }
        }
    }
    
    // Add container definitions only into the container map
    private static void addToMap(List<ContainerRef> containers, 
            Map<String, ContainerRef> map, ContainerUsage containerUsage) {
      for (ContainerRef containerRef : containers) {
        // Refs that are not container definitions are ignored, and a null usage accepts refs of
        // any usage.
        if (containerRef.isContainerDefinition() && 
          (containerUsage == null || containerRef.getContainerUsage() == containerUsage)) {
          // Ids must be unique across every RunComponent's inputs and outputs together, and a
          // repeat aborts construction with IllegalArgumentException.
          if (map.containsKey(containerRef.getID())) {
            throw new IllegalArgumentException("ContainerRef has duplicate id: " + containerRef.getID());
          }
          map.put(containerRef.getID(), containerRef);
        }
      }
    }
    
    /**
     * Get the containerRef by ID
     * @param id container Ref ID
     * @return The matching container definition, or null.
     */
    public ContainerRef getContainerRef(String id) {
      // Only definitions from RunComponents are found here, and any other id returns null.
      return containerMap.get(id);
    }

    /**
     * {@inheritDoc}
     */
    public int getInputContainerCount() {
        return inputContainers.size();
    }

    /**
     * {@inheritDoc}
     */
    public List<ContainerReference> getInputContainers() {
        return inputContainers;
    }

    /**
     * {@inheritDoc}
     */
    public int getOutputContainerCount() {
        return outputContainers.size();
    }

    /**
     * {@inheritDoc}
     */
    public List<ContainerReference> getOutputContainers() {
        return outputContainers;
    }

    /**
     * {@inheritDoc}
     */
    public int getRunComponentCount() {
        // Counts every operation, not only RunComponents.
        return operations.size();
    }

    /**
     * {@inheritDoc}
     */
    public List<Operation> getOperations() {
        return operations;
    }
    
    /**
     * {@inheritDoc}
     */
    public Set<String> propertyNames() {
        return properties.propertyNames();
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean containsProperty(String key) {
        return properties.containsProperty(key);
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getProperty(String key) {
        return properties.getProperty(key);
    }
    
    /**
     * {@inheritDoc}
     */
    public Iterator<String> containerNames() {
        // Container lookups go to the ContainerProvider, not to containerMap.
        return containerProvider.containerNames();
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean containsContainer(String containerName) {
        return containerProvider.containsContainer(containerName);
    }
    
    /**
     * {@inheritDoc}
     */
    public Container getContainer(String containerName) {
        return containerProvider.getContainer(containerName);
    }

    /**
     * Returns a copy of the properties of this object.
     *
     * @see com.obvezo.framework.common.core.ValueDescriptor
     * @return A copy of the properties of this object.
     */
    public Properties getProperties() {
    	// Each call builds a new DefaultProperties, so adding or removing entries on the result
    	// does not change this task's own set, which getProperty reads directly.
    	DefaultProperties ephemeralProperties = new DefaultProperties();
        ephemeralProperties.addProperties(this.properties);
        return ephemeralProperties;
    }

    /**
     * Return the descriptor for the property value with the provided name.  If
     * no descriptor with that name is found, null is returned.
     * 
     * @param key The name of the property to find a descriptor for.
     * @return The matching PropertyDescriptor, or null.
     */
    public ValueDescriptor getPropertyValueDescriptor(String key) {
        return propertyDescriptorMap.get(key);
    }

}
