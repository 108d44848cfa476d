/*
 * Describes one extension built from its parsed specification tree and exposes it through the
 * Extension interface. Action descriptors are built eagerly in the constructor from the
 * CommonObjects/Actions/Action elements, while feature descriptors are built only on the first
 * request for them and then reused. Each feature is assembled from its module imports, its own and
 * imported property descriptors, container names, preset properties and a default execution task
 * whose run components are resolved through the import contexts. Lookups by identifier scan these
 * lists linearly, and the Extension-facing methods print specification errors and return null or
 * partial results instead of throwing.
 */
package com.obvezo.core.extension.manager;

import com.obvezo.core.extension.ExtensionUtilities;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.exception.PaswSpecificationFormatError;
import com.obvezo.core.extension.feature.ComponentImportDescriptor;
import com.obvezo.core.extension.feature.FeatureDescriptor;
import com.obvezo.core.extension.runtime.ContainerRef;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.core.extension.runtime.PropertyTransform;
import com.obvezo.core.extension.runtime.RunComponent;
import com.obvezo.core.extension.specification.ActionSpecification;
import com.obvezo.core.extension.specification.ComponentSpecification;
import com.obvezo.core.extension.specification.ContainersSpecification;
import com.obvezo.core.extension.specification.ExecutionSpecification;
import com.obvezo.core.extension.specification.ExtensionSpecification;
import com.obvezo.core.extension.specification.FeatureSpecification;
import com.obvezo.core.extension.specification.InputContainerSpecification;
import com.obvezo.core.extension.specification.OutputContainerSpecification;
import com.obvezo.core.extension.specification.PresetPropertiesSpecification;
import com.obvezo.core.extension.specification.PropertiesSpecification;
import com.obvezo.core.extension.specification.PropertyMapSpecification;
import com.obvezo.core.extension.specification.PropertyTransformSpec;
import com.obvezo.core.extension.specification.RunComponentSpecification;
import com.obvezo.core.property.PresetPropertyDescriptor;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.container.ContainerUsage;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.extension.Extension;
import com.obvezo.framework.common.extension.ExtensionObjectDescriptor;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.framework.common.session.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtensionDescriptor extends SpecificationDescriptor 
	implements Extension
{
	/**
	 * Stays null until the first feature request triggers initFeatureDescriptors; null means the
	 * list has not been built yet.
	 */
	private List<FeatureDescriptor>	featureDescriptors;
	private List<ActionDescriptor>  actionDescriptors;
	
	/**
	 * Element path from the extension root down to each action element.
	 */
	public static final String[] ACTIONS_PATH = {"CommonObjects", "Actions", "Action"};

	public ExtensionDescriptor(final ExtensionManagerImpl extensionManager, 
			final ExtensionSpecification extensionSpecification)
	{
		super(extensionManager,extensionSpecification);
		// A format error while reading actions is printed rather than thrown, so construction
		// still completes and actions built before the error remain listed.
		try {
			initActionDescriptors(extensionSpecification);
		} catch (PaswSpecificationFormatError e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Per feature, imports are built before the default execution task because run components
	 * resolve their context through them, and properties before presets because presets are
	 * created against that property list; each call replaces the whole list.
	 */
	protected void initFeatureDescriptors() throws PaswSpecificationFormatError
	{
		featureDescriptors = new ArrayList<FeatureDescriptor> ();
		Iterator<?> it = getExtensionSpecification().getChildElements("Feature");
		
		while (it.hasNext())
		{
			final FeatureSpecification child = (FeatureSpecification) it.next();
			
			final List<ComponentImportDescriptor> imports = createImportDescriptors(child);
			// The flag true asks for recursion, and the override below also adds properties
			// imported from other components.
			final List<PropertyDescriptor> properties = createPropertyDescriptors( (PropertiesSpecification)child.getChildElement("Properties"), true);
			final List<String> containers = createContainerNames( (ContainersSpecification)child.getChildElement("Containers"));
			final ExecutionTaskImpl defaultExecutionTask = createDefaultExecutionTask(imports, (ExecutionSpecification)child.getChildElement("Execution"));
			final PresetPropertyDescriptor presetPropertyDescriptor = createPresetPropertyDescriptors( (PresetPropertiesSpecification)child.getChildElement("PresetProperties"), properties);
			
			final FeatureDescriptor descriptor = new FeatureDescriptor(this, child, getID(), imports, properties, presetPropertyDescriptor, containers, defaultExecutionTask);
			featureDescriptors.add(descriptor);
		}
	}
	
	/**
	 * Rebuilds the action list from scratch; a null iterator for the action path leaves it empty.
	 */
	protected void initActionDescriptors(ExtensionSpecification extensionSpecification) throws PaswSpecificationFormatError {

		actionDescriptors = new ArrayList<ActionDescriptor>();

		final Iterator<?> it = extensionSpecification.getChildElements(ACTIONS_PATH);
		while ((it != null) && (it.hasNext())) {

			final ActionSpecification actionSpecification = (ActionSpecification) it.next();

			// The resource key falls back to the identifier, and each target is read only when its
			// attribute is present: id save with applicationAction doSave and no resourceKey gives
			// resource key save, a null framework action and type application_action.
			final ActionDescriptor actionDescriptor = new ActionDescriptor(
				actionSpecification.getIdentifier(),
				(actionSpecification.isAttributeSpecified("resourceKey") ? actionSpecification.getStringAttribute("resourceKey") : actionSpecification.getIdentifier()),
				(actionSpecification.isAttributeSpecified("systemAction") ? actionSpecification.getFrameworkAction() : null),
				(actionSpecification.isAttributeSpecified("applicationAction") ? actionSpecification.getStringAttribute("applicationAction") : null),
				actionSpecification.getStringAttribute("parameter"));

			actionDescriptors.add(actionDescriptor);
		}
	}
	
	/**
	 * Each ComponentImport under each ModuleImport becomes one descriptor; a missing ModuleImports
	 * element or null child iterators yield fewer or no entries rather than errors.
	 */
	protected List<ComponentImportDescriptor> createImportDescriptors(FeatureSpecification feature)
	{
		List<ComponentImportDescriptor> importDescriptors = new LinkedList <ComponentImportDescriptor>();
		XMLElement moduleImportsRoot = feature.getChildElement("ModuleImports");
		
		if (moduleImportsRoot != null)
		{
			Iterator<?> moduleImportIt = moduleImportsRoot.getChildElements("ModuleImport");
			if (moduleImportIt != null)
			{
				while (moduleImportIt.hasNext())
				{
					XMLElement moduleImportSpec = (XMLElement)moduleImportIt.next();
					
					String moduleID = moduleImportSpec.getStringAttribute("moduleId");
					
					// The version comes from the module's version detail attribute via toString;
					// an unknown module or an absent attribute gives the empty string.
					String moduleVersion = null;
					if (getExtensionManager().getModule(moduleID) != null)
					{
						Object v = getExtensionManager().getModule(moduleID).getModuleDetailAttribute("version");
						if (v!= null)
							moduleVersion = v.toString();
							
					}
					
					if (moduleVersion == null)
						moduleVersion = "";
					
					Iterator<?> componentIt = moduleImportSpec.getChildElements("ComponentImport");
					if (componentIt != null)
					{
						while (componentIt.hasNext())
						{
							XMLElement componentImportSpec = (XMLElement)componentIt.next();
							String componentID = componentImportSpec.getStringAttribute("componentId");
							// The context ID defaults to the component ID and is replaced by
							// componentName when given, so componentId c1 with componentName main
							// is later referred to as main.
							String componentContextID = componentID;
							
							if (componentImportSpec.isAttributeSpecified("componentName"))
								componentContextID = componentImportSpec.getStringAttribute("componentName");
							
							importDescriptors.add(new ComponentImportDescriptor(moduleID, moduleVersion, 
									componentID, componentContextID));
						}
					}					
				}			
			}			
		}
	
		return importDescriptors;
	}
	
	@Override
	protected List<PropertyDescriptor> createPropertyDescriptors(final XMLElement propertiesRoot, boolean recurse) throws PaswSpecificationFormatError {
		
		List<PropertyDescriptor> props = super.createPropertyDescriptors(propertiesRoot, recurse);
		
		// Import handling applies only when this Properties element sits directly under a Feature.
		if (propertiesRoot.getParentElement() instanceof FeatureSpecification)
		{
			FeatureSpecification featureSpec = (FeatureSpecification)propertiesRoot.getParentElement();
					
			// Each ImportProperties context names an imported component, whose Properties are
			// built by that component's own module descriptor without recursion and with the
			// context plus a dot as prefix, so context calc passes prefix calc.; an unresolved
			// context aborts with a format error.
			Iterator<?> importPropIt = propertiesRoot.getChildElements("ImportProperties");
			
			
			final ExtensionManagerImpl extensionManagerImpl = getExtensionManager();
			
			while (importPropIt.hasNext())
			{
				final XMLElement importProps = (XMLElement)importPropIt.next();
				final String prefix = importProps.getStringAttribute("context");
				final ComponentSpecification componentSpec = ExtensionUtilities.getInstance().getComponentSpecification(extensionManagerImpl, featureSpec, prefix);
				if (componentSpec != null)
				{
					XMLElement importedPropRoot = componentSpec.getChildElement("Properties");
					// A component without a Properties specification element contributes nothing.
					if (importedPropRoot instanceof PropertiesSpecification)
					{
						final SpecificationDescriptor importedSpec = extensionManagerImpl.getModuleDescriptor(componentSpec.getSpecificationRootID());
						props.addAll(importedSpec.createPropertyDescriptors(importedPropRoot, false, prefix+"."));
					}
				}
				else
				{
					throw new PaswSpecificationFormatError("ImportProperties: bad context ("+prefix+")", null);
				}
			}
		}
		
		return props;
	}
	
	/**
	 * Collects the identifiers of Container children in order; no Containers element gives an
	 * empty list.
	 */
	protected List<String> createContainerNames(ContainersSpecification contSpec)
	{
		List<String> c = new LinkedList <String>();
		
		if (contSpec != null)
		{
			final Iterator<?> it = contSpec.getChildElements("Container");
			if (it != null)
			{
				while (it.hasNext())
				{
					XMLElement container = (XMLElement)it.next();
					c.add(container.getIdentifier());
				}
			}
		}
		
		return c;
	}
	
	/**
	 * Without an Execution element the task has empty input, output and run component lists.
	 */
	protected ExecutionTaskImpl createDefaultExecutionTask(final List<ComponentImportDescriptor> imports, 
			final ExecutionSpecification spec) throws PaswSpecificationFormatError
	{
		List<ContainerRef> inputContainers = new LinkedList<ContainerRef>();
		List<ContainerRef> outputContainers = new LinkedList<ContainerRef>();
		List<RunComponent> runComponents = new LinkedList<RunComponent>();
		
		if (spec != null)
		{
			// Maps each import's context ID to its descriptor so RunComponent context attributes
			// can be resolved; if two imports share a context, the later one wins.
			Map<String, ComponentImportDescriptor> contextMap = new HashMap <String, ComponentImportDescriptor> ();
			for (ComponentImportDescriptor imp : imports)
			{
				contextMap.put(imp.getContext(), imp);
			}
			
			//get input and output containers
			Iterator<?> it = spec.getChildElements(new String[] {"Inputs", "InputContainer"});
			// Task-level inputs come from Inputs/InputContainer using id and sourceContainer, and
			// outputs from Outputs/OutputContainer using outputId and targetContainer.
			if (it != null)
			{
				while (it.hasNext())
				{
					InputContainerSpecification inputContainer = (InputContainerSpecification)it.next();
					
					ContainerRef inputContainerRef = new ContainerRef(ContainerUsage.input,
							inputContainer.getStringAttribute("id"), 
							inputContainer.getStringAttribute("sourceContainer"));
					
					inputContainers.add(inputContainerRef);
				}
			}
			
			it = spec.getChildElements(new String[] {"Outputs", "OutputContainer"});
			if (it != null)
			{
				while (it.hasNext())
				{
					OutputContainerSpecification outputContainer = (OutputContainerSpecification)it.next();
					
					ContainerRef outputContainerRef = new ContainerRef(ContainerUsage.output,
							outputContainer.getStringAttribute("outputId"), 
							outputContainer.getStringAttribute("targetContainer"));
	
					outputContainers.add(outputContainerRef);
				}
			}
			
			//get  Components
			it = spec.getChildElements("RunComponent");
			if (it != null)
			{
				while (it.hasNext())
				{
					RunComponentSpecification runComp = (RunComponentSpecification)it.next();
					
					//resolve context
					ComponentImportDescriptor descriptor = contextMap.get(runComp.getStringAttribute("context"));
					// An unknown context throws, which abandons the feature list build in
					// initFeatureDescriptors.
					if (descriptor == null)
						throw new PaswSpecificationFormatError("RunComponent: bad context ("+runComp.getStringAttribute("context")+")", null);
					
					// Module ID, version and component ID all come from the matching import, not
					// from the RunComponent element.
					String moduleID = descriptor.getModuleID();
					String version = descriptor.getModuleVersion();
					
					String componentID = descriptor.getComponentID();
					
					//create lists
					List<ContainerRef> inputs =  new LinkedList<ContainerRef>();
					List<ContainerRef> outputs =  new LinkedList<ContainerRef>();
					Map<String, PropertyTransform> propMap = new HashMap<String, PropertyTransform>();
					
					//add inputContainers
					Iterator<?> inputs_it = runComp.getChildElements("InputContainer");
					// Component inputs and outputs are read from the RunComponent's own
					// InputContainer and OutputContainer children, separate from the task-level
					// lists above.
					while ( (inputs_it != null) && (inputs_it.hasNext()))
					{
						InputContainerSpecification inputContainer = (InputContainerSpecification)inputs_it.next();
						
						ContainerRef inputContainerRef = new ContainerRef("", 
								inputContainer.getStringAttribute("containerName"), 
								ContainerUsage.input, 
								inputContainer.getStringAttribute("inputId"));
						
						inputs.add(inputContainerRef);
					}
					
					//add outputContainers
					inputs_it = runComp.getChildElements("OutputContainer");
					while ( (inputs_it != null) && (inputs_it.hasNext()))
					{
						OutputContainerSpecification outputContainer = (OutputContainerSpecification)inputs_it.next();
						
						ContainerRef outputContainerRef = new ContainerRef(
								outputContainer.getStringAttribute("id"),
								outputContainer.getStringAttribute("containerName"), 
								ContainerUsage.output, null);
						
						outputs.add(outputContainerRef);
					}
					
					//add PropertyTransforms
					inputs_it = null;
					if (runComp.getChildElement("PropertyMap") != null)
						inputs_it = ((SpecificationElement)runComp.getChildElement("PropertyMap")).getChildElements(PropertyMapSpecification.TRANSFORMS);
					
					while ( (inputs_it != null) && (inputs_it.hasNext()))
					{
						PropertyTransformSpec propertyTransform = (PropertyTransformSpec)inputs_it.next();
						
						String originalProp = propertyTransform.getStringAttribute("sourceProperty");
						String targetProp = propertyTransform.getStringAttribute("targetProperty");
						
						PropertyTransform  transform = null;
						
						// A transform type outside these four cases leaves transform null and is
						// dropped; the map is keyed by target property, so a later transform for
						// the same target replaces an earlier one.
						switch(propertyTransform.getTransformType())
						{
							
							case copy: transform = PropertyTransform.newCopyTransform(originalProp, targetProp); break;
							case asList: transform = PropertyTransform.newAsListTransform(originalProp, targetProp); break;
							// scale reads a numeric factor attribute, and override also takes the
							// overrideProperty and overrideValue attributes.
							case scale: transform = PropertyTransform.newScaleTransform(originalProp, targetProp, propertyTransform.getDoubleAttribute("factor")); break;
							case override: transform = PropertyTransform.newOverrideTransform(originalProp, targetProp, 
									propertyTransform.getStringAttribute("overrideProperty"), propertyTransform.getStringAttribute("overrideValue")); break;
						}
						
						if (transform != null)
							propMap.put(transform.getTargetProperty(), transform);
					}
					
					// The inputIds and dependencyIds collection attributes are turned into strings
					// element by element.
					List<?> inputIDs = (List<?>)runComp.getCollectionAttribute("inputIds");
					List<?> dependencyIDs = (List<?>)runComp.getCollectionAttribute("dependencyIds");
					
					RunComponent component = new RunComponent(runComp.getStringAttribute("id"), moduleID, version, 
							componentID, toStringList(inputIDs), toStringList(dependencyIDs), inputs, outputs, propMap, null);
					
					runComponents.add(component);
				}				
			}
		}
		
		// The first three constructor arguments are left null for this default task.
		return new ExecutionTaskImpl(null, null, null, inputContainers, outputContainers, runComponents);
	}
	
	/**
	 * Converts each element with toString, keeping order and size.
	 */
	private List<String> toStringList(List<?> c)
	{
		List<String> stringList = new ArrayList<String> (c.size());
		
		for (Object o : c)
		{
			stringList.add(o.toString());
		}
		
		return stringList;
	}
	
	/*Data Accessors*/	
	public ExtensionSpecification getExtensionSpecification()
	{
		return (ExtensionSpecification) getSpecificationRoot();
	}

	/**
	 * Feature descriptors are built on the first call and reused afterwards.
	 */
	public Iterator<FeatureDescriptor> getFeatureDescriptors() throws PaswSpecificationFormatError {

		if (this.featureDescriptors == null) {
			initFeatureDescriptors();
		}
		return this.featureDescriptors.iterator();
	}

	/**
	 * Linear search returning the first feature whose ID equals objectID, or null; objectID must
	 * not be null since equals is called on it.
	 */
	public FeatureDescriptor getFeatureDescriptor(String objectID) throws PaswSpecificationFormatError {

		Iterator<FeatureDescriptor> iter = getFeatureDescriptors();
		while (iter.hasNext()) {
			FeatureDescriptor descriptor = iter.next();
			if (objectID.equals(descriptor.getID())) {
				return descriptor;
			}
		}
		return null;
	}
	
	/**
	 * Same linear search over the actions built in the constructor, so it throws no format error.
	 */
	public ActionDescriptor getActionDescriptor(String objectID)
	{
		for (ActionDescriptor ad: actionDescriptors)
			if (objectID.equals(ad.getID())) 
				return ad;
		
		return null;
	}

	public XMLElement getExtensionRootElement()
	{
		return getSpecificationRoot();
	}	
	
	/**
	 * Attributes come from the ExtensionDetails child; without that child every name gives null.
	 */
	public Object getExtensionDetailAttribute(String name)
	{
		XMLElement details = getExtensionSpecification().getChildElement("ExtensionDetails");
			
		if (details != null)
			return details.getAttribute(name);
		
		return null;
	}

	/**
	 * On a format error the trace is printed and the set holds the IDs collected so far.
	 */
	public Set<String> getExtensionObjectIDs() {
		Set<String> ids = new HashSet<String>();
		
		try {
			Iterator<FeatureDescriptor> iter = getFeatureDescriptors();
			while (iter.hasNext()) {
				ids.add(iter.next().getID());
			}
		} catch (PaswException e) {
			e.printStackTrace();
		}
		return ids;
	}

	/**
	 * Returns null both when no feature matches and when building the features fails.
	 */
	public ExtensionObjectDescriptor getExtensionObjectDescriptor(String objectID) {

		try {
			return getFeatureDescriptor(objectID);
		} catch (PaswSpecificationFormatError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Any exception is printed and turned into null, including the one raised when objectID
	 * matches no feature and getFeatureDescriptor returns null.
	 */
	public Feature newFeature(final String objectID, final DataModelProvider dataModelProvider, final Session session) {

		try {
			return getFeatureDescriptor(objectID).newFeature(dataModelProvider, session);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
