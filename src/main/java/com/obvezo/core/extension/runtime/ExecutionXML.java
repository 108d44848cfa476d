/*
 * Builds DOM fragments that describe an execution task. writeExecutionPlan puts a major.minor
 * version attribute on the parent and lists the task's input and output container reference ids.
 * It then appends one Operation element per operation through addOperation. addOperation records
 * the operation's id, input ids and dependency ids, and hands its properties to ParameterXML under
 * a Parameters child. For RunComponent operations it also adds module, component and version
 * attributes and container lists. getExecutionXML runs this on the shared instance from
 * getInstance, creating a fresh document and wrapping any failure in DocumentContentException.
 */
package com.obvezo.core.extension.runtime;

import com.obvezo.framework.common.VersionInfo;
import com.obvezo.framework.common.extension.runtime.ContainerReference;
import com.obvezo.framework.common.extension.runtime.ExecutionTask;
import com.obvezo.framework.common.extension.runtime.Operation;

import org.w3c.dom.Element;

/** Helper class that creates XML fragments that describe execution plans.
 */
public class ExecutionXML extends XMLGenerator
{
	public static final String LOGNAME = "ExecutionXML";
	public static final ElementName EXECUTION  				 = new ElementName("Execution");
	public static final ElementName OPERATION  				 = new ElementName("Operation");
	public static final ElementName COMPOSITE_OPERATION 	 = new ElementName("CompositeOperation");
	public static final ElementName DISTRIBUTE_OPERATION	 = new ElementName("DistributeOperation");
	public static final ElementName COLLECT_OPERATION		 = new ElementName("CollectOperation");
	public static final ElementName PARAMETERS 				 = new ElementName("Parameters");
	public static final ElementName INPUT_CONTAINERS  		 = new ElementName("InputContainers");
	public static final ElementName OUTPUT_CONTAINERS		 = new ElementName("OutputContainers");
	public static final ElementName CONTAINER 				 = new ElementName("Container");
	public static final ElementName CONTAINER_INPUTS 		 = new ElementName("ContainerInputs");
	public static final ElementName CONTAINER_OUTPUTS 		 = new ElementName("ContainerOutputs");
	public static final ElementName CONTAINER_INPUT  		 = new ElementName("ContainerInput");
	public static final ElementName CONTAINER_OUTPUT 		 = new ElementName("ContainerOutput");
	
	public static final AttributeName COMPONENT_ID 			 = new AttributeName("componentId");
	public static final AttributeName MODULE_ID 			 = new AttributeName("moduleId");
	public static final AttributeName ID                     = new AttributeName("id");
	public static final AttributeName INPUT_IDS              = new AttributeName("inputIds");
	public static final AttributeName DEPENDENCY_IDS         = new AttributeName("dependencyIds");
	public static final AttributeName NAME                   = new AttributeName("name");
	public static final AttributeName VERSION                = new AttributeName("version");
	
	/**
	 * Created by the first getInstance call and handed back unchanged by every later call.
	 */
	private static ExecutionXML currentInstance = null;

	/** Currently supported document type for XML representation of execution plans. */
	public static final String DOC_TYPE_PARAMETERS   = "Execution";

	/** Default Ctor. */
	protected ExecutionXML(){}
	
	public static ExecutionXML getInstance() {
		if (currentInstance == null) {
			currentInstance = new ExecutionXML();
		}
		return currentInstance;
	}
	
	/**
	 * Reports Execution as the document type; the public identifier, system identifier and default
	 * namespace below are all null.
	 */
	public String getDocumentType() {
		return DOC_TYPE_PARAMETERS;
	}

	public String getDocumentTypePublicID() {
		return null;
	}

	public String getDocumentTypeSystemID() {
		return null;
	}
	
	public String getDefaultNamespaceName() {
		return null;
	}

	
	
	/**
	 * Adds an Operation element under parent. XML attributes are unordered, so the RunComponent
	 * attributes set after the Parameters child still end up on the same Operation element.
	 */
	protected void addOperation(DocItem parent, Operation operation)
	{
		DocItem operationItem = addElement(OPERATION, parent);
		addAttribute(ID,					operation.getID(),             operationItem);
		addAttribute(INPUT_IDS, 		operation.getInputIDs(),       operationItem);
		addAttribute(DEPENDENCY_IDS, 	operation.getDependentIDs(),   operationItem);
		
		
		DocItem parameterRoot = addElement(PARAMETERS, operationItem);
		// Each name from the operation's propertyNames becomes a Parameter element under
		// parameterRoot, with its descriptor taken from the operation itself.
		ParameterXML.getInstance().writeParameters(operation, operation.propertyNames(), parameterRoot);


		// Only RunComponent operations get module, component and version attributes and container
		// lists; other operations end after their Parameters element.
		if (operation instanceof RunComponent) {
			RunComponent componentOperation = (RunComponent)operation;
			addAttribute(MODULE_ID,					componentOperation.getModuleID(),          	operationItem);
			addAttribute(COMPONENT_ID, 				componentOperation.getComponentID(), 		operationItem);
			addAttribute(VERSION,                   componentOperation.getModuleVersion(),         operationItem);


			// The plan-level ContainerInputs and ContainerOutputs are always written, but these
			// wrappers appear only when the count is positive, so an operation with no input
			// containers has no InputContainers element.
			if (componentOperation.getInputContainerCount() > 0) {
				DocItem inputContainersItem = addElement(INPUT_CONTAINERS, operationItem);
				for (ContainerRef inputContainerRef : componentOperation.getInputContainers()) {
					DocItem containerItem = addElement(CONTAINER, inputContainersItem);
					// Input container entries take their id from getInputID, while output entries
					// below use getID; both write the container name.
					addAttribute(ID,                inputContainerRef.getInputID(),           containerItem);
					addAttribute(NAME,              inputContainerRef.getContainerName(),    containerItem);
				}
			}

			if (componentOperation.getOutputContainerCount() > 0) {
				DocItem outputContainersItem = addElement(OUTPUT_CONTAINERS, operationItem);
				for (ContainerRef outputContainerRef : componentOperation.getOutputContainers()) {
					DocItem containerItem = addElement(CONTAINER, outputContainersItem);
					addAttribute(ID,                 outputContainerRef.getID(),         containerItem);
					addAttribute(NAME,              outputContainerRef.getContainerName(),    containerItem);
				}
			}
		}
		
	}
	
	/**
	 * Writes plan content onto an existing parent element, which getExecutionXML supplies from
	 * createDocument; ContainerInputs, ContainerOutputs and the Operation elements become siblings
	 * in that order.
	 */
	public void writeExecutionPlan(ExecutionTask executionPlan, DocItem parent)
	{
		// With major version 3 and minor version 1, the parent gets version="3.1".
		addAttribute(VERSION, String.format("%d.%d", VersionInfo.getMajorVersion(), VersionInfo.getMinorVersion()), parent);

		DocItem inputsRoot = addElement(CONTAINER_INPUTS, parent);
		for (ContainerReference inputContainer : executionPlan.getInputContainers()) {
			DocItem inputItem = addElement(CONTAINER_INPUT, inputsRoot);
			addAttribute(ID, inputContainer.getReferenceID(), inputItem);
		}

        DocItem outputsRoot = addElement(CONTAINER_OUTPUTS, parent);
        for (ContainerReference outputContainer : executionPlan.getOutputContainers()) {
	        DocItem outputItem = addElement(CONTAINER_OUTPUT, outputsRoot);
	        addAttribute(ID, outputContainer.getReferenceID(), outputItem);
        }
		
		// Operations follow the two container lists, in the order getOperations yields them.
		for (Operation operation : executionPlan.getOperations()) {
			addOperation(parent, operation);
		}
	}
	
	/**
	 * Wraps a raw DOM element so that callers without a DocItem use the same writer.
	 */
	public void writeExecutionPlan(ExecutionTask executionPlan, Element parent)
	{
		writeExecutionPlan(executionPlan, new DocItem(parent));
	}

	/** Generate an XML document fragment that describes an execution task.
	 * 
	 * @param task The execution task to describe.
	 * @return The XML document fragment.
	 * @throws DocumentContentException
	 */
	public static Element getExecutionXML(ExecutionTask task) throws DocumentContentException {
		ExecutionXML documentGenerator = getInstance();			
		
		
		// Declared before the try so the element can be returned afterwards; if createDocument
		// throws, the wrapped exception leaves before getElement is reached.
		DocItem docItem = null;
		try {
			// Create document
			docItem = documentGenerator.createDocument();
						
			// Write XML
			documentGenerator.writeExecutionPlan(task, docItem);
			
		} catch (Exception e) {
			// Any exception from document creation or writing, including runtime ones such as a
			// failed cast, is rethrown as DocumentContentException built from the original
			// exception.
			throw new DocumentContentException(e);
		}
				
		return docItem.getElement();
	}

}
