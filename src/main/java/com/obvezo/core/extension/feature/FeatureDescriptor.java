package com.obvezo.core.extension.feature;

import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.core.extension.specification.AppDetailsSpecification;
import com.obvezo.core.extension.specification.FeatureSpecification;
import com.obvezo.core.extension.specification.LicenseSpecification;
import com.obvezo.core.extension.specification.OptionCodeSpecification;
import com.obvezo.core.extension.specification.UserInterfaceSpecification;
import com.obvezo.core.property.PresetPropertyDescriptor;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.extension.ExtensionObjectDescriptor;
import com.obvezo.framework.common.session.Session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parsed definition of one feature, shared by every FeatureImpl created from it through
 * newFeature. Instances read their property definitions, container names and default execution
 * task from here rather than keeping their own copies.
 */
public class FeatureDescriptor implements ExtensionObjectDescriptor
{
	private ExtensionDescriptor extensionDescriptor;
	private String extensionId;
	private FeatureSpecification featureSpecification;
	private List<ComponentImportDescriptor> componentImports;
	private List<PropertyDescriptor> propertyDescriptors;
	private Map<String,PropertyDescriptor> propertyDescriptorMap;
	private PresetPropertyDescriptor presetPropertyDescriptor;
	private List<String> containerNames;
	private ExecutionTaskImpl defaultExecutionTask;
	
	public FeatureDescriptor(	ExtensionDescriptor extensionDescriptor,
								FeatureSpecification featureSpecification,
								String extensionId,
								List<ComponentImportDescriptor> componentImports,
								List<PropertyDescriptor> propertyDescriptors,
								PresetPropertyDescriptor presetPropertyDescriptor,
								List<String> containerNameList,
								ExecutionTaskImpl defaultExecutionTask )
	{
		this.extensionDescriptor = extensionDescriptor;
		this.featureSpecification = featureSpecification;
		this.extensionId = extensionId;
		this.componentImports = componentImports;
		this.propertyDescriptors = propertyDescriptors;
		this.presetPropertyDescriptor = presetPropertyDescriptor;
		// The wrapper is a read-only view: containerNameList must not be null, and later changes
		// the caller makes to that list still show through here.
		this.containerNames = Collections.unmodifiableList( containerNameList );
		this.defaultExecutionTask = defaultExecutionTask;
	}
	
	/**
	 * Answer the server feature identifier.
	 * @return the feature identifier (for ExtensionObjectElement type "Feature", this is its ID).
	 */
    public String getID()
    {
    	// Read from the specification on every call, so toString and
    	// FeatureImpl.getExtensionObjectID report the current "id" attribute.
    	return featureSpecification.getStringAttribute( "id" );
    }
    
    /**
     * Answer the server feature's extension identifier.
     * @return the identifier for extension that contains the feature.
     */
    public String getExtensionID()
    {
    	return extensionId;
    }
	
	/**
	 * Answer the server feature's extension descriptor.
	 * @return the descriptor for the extension that contains the feature.
	 */
    public ExtensionDescriptor getExtension()
    {
    	return extensionDescriptor;
    }
	 
    /**
     * Answer the server feature's extension object element.
     * @return the element from the extension descriptor file that described the feature.
     */
    public FeatureSpecification getExtensionObjectElement()
    {
    	return featureSpecification;
    }
    
    /**
     * Answer the server feature's application details.
     * @return the application details of the feature.
     */
    public AppDetailsSpecification getAppDetails()
    {
    	return featureSpecification.getAppDetails();
    }
    
    /**
     * Answer the feature's component import descriptor for the specified context.
     * @param context a string indicating the context, must not be null.
     * @return the component import descriptor for the specified context, otherwise null.
     */
    public ComponentImportDescriptor getComponentImport( String context )
    {
    	for ( ComponentImportDescriptor componentImport : componentImports )
    	{
    		// The first import whose context matches wins; later imports with the same context are
    		// never returned.
    		if ( context.equals( componentImport.getContext() ) )
    		{
    			return componentImport;
    		}
    	}
    	return null;
    }
    
    /**
     * Answer the feature's component import descriptor for the specified module and component.
     * @param moduleId a string indicating the module ID, must not be null.
     * @param componentId a string indicating the component ID, must not be null.
     * @return the component import descriptor for the specified module ID and component ID, otherwise null.
     */
    public ComponentImportDescriptor getComponentImport( String moduleId, String componentId )
    {
    	for ( ComponentImportDescriptor componentImport : componentImports )
    	{
    		// Both IDs must match, but the module version is not compared, so imports differing
    		// only in version resolve to the first one listed.
    		if ( componentId.equals( componentImport.getComponentID() ) &&
    			 moduleId.equals( componentImport.getModuleID() ) )
    		{
    			return componentImport;
    		}
    	}
    	return null;
    }
    
    /**
     * Answer the feature properties' descriptor iterator.
     * @return the property descriptor iterator for all properties defined by the feature.
     */
    public Iterator<PropertyDescriptor> getPropertyDescriptors()
    {
    	return propertyDescriptors.iterator();
    }
    
    /**
     * Answer the property descriptor for the named property.
     * @param propertyName a string indicating the property's name, must not be null.
     * @return the property descriptor for the named property, otherwise null.
     */
    public PropertyDescriptor getPropertyDescriptor( String propertyName )
    {
    	for ( PropertyDescriptor descriptor : propertyDescriptors )
    	{
    		// Returns the first descriptor with this name, whereas getPropertyDescriptorMap keeps
    		// the last one when names repeat.
    		if ( propertyName.equals( descriptor.getName() ) )
    		{
    			return descriptor;
    		}
    	}
    	return null;
    }
    
    /**
     * Answer a map of the property descriptors for the feature's properties.
     * @return a map from property name to the property descriptor for each of the
     * feature's properties.
     */
    public synchronized Map<String,PropertyDescriptor> getPropertyDescriptorMap()
    {
    	// Built once on the first call, under the method's lock, so concurrent first calls cannot
    	// build two maps. Later changes to the descriptor list are not reflected, and all callers
    	// share this one map.
    	if ( propertyDescriptorMap == null )
    	{
    		propertyDescriptorMap = new HashMap<String, PropertyDescriptor>();
    		for ( PropertyDescriptor propertyDescriptor : propertyDescriptors )
    		{
    			// When names repeat, put replaces the earlier entry, so the last descriptor in
    			// list order is kept.
    			propertyDescriptorMap.put( propertyDescriptor.getName(), propertyDescriptor );
    		}
    	}
    	return propertyDescriptorMap;
    }
    
    /** 
     * Answer a flag indicating if this feature descriptor has preset properties.
     * @return true if the feature has preset properties, otherwise false.
     */
    public boolean hasPresetProperties()
    {
    	return ( presetPropertyDescriptor != null );
    }
    
    /**
     * Answer the feature's preset property descriptor.
     * @return the preset property descriptor for the feature or null if no preset 
     * properties are defined.
     */
    public PresetPropertyDescriptor getPresetPropertyDescriptor()
    {
    	return presetPropertyDescriptor;
    }
    
    /**
     * Answer the feature's user interface descriptor (specification).
     * @return the user interface details for the feature if available (this user
     * interface descriptor is optional), otherwise null.
     */
    public UserInterfaceSpecification getUserInterfaceSpecification()
    {
    	// A missing child element gives null, since casting null never fails; a child of another
    	// type would throw ClassCastException.
    	return (UserInterfaceSpecification) featureSpecification.getChildElement( "UserInterface" );
    }
    
    /**
     * Answer the feature's feature descriptor (specification).
     * @return the feature specification.
     */
    public FeatureSpecification getFeatureSpecification()
    {
    	return featureSpecification;
    }
    
    /**
     * Answer the feature's container names.
     * @return the unmodifiable list of container names.
     */
    public List<String> getContainerNames()
    {
    	return this.containerNames;
    }

	/**
	 * Answer the feature's default execution task.
	 * @return the default execution task for this feature.
	 */
	public ExecutionTaskImpl getDefaultExecutionTask()
	{
		return defaultExecutionTask;
	}
	
	/**
	 * Answer new feature constructed from this descriptor.
	 * @param provider a data model provider that is the source of input data for the feature.
	 * @param session the session that created the feature, must not be null.
	 * @return the new feature.
	 */
	public FeatureImpl newFeature(DataModelProvider provider, Session session )
	{
		// Each call creates a separate feature with its own property values, listeners and
		// containers.
		return new FeatureImpl( this, provider, session );
	}	
	
	/**
	 * Answer the option code license code for the feature.
	 * @return the option-code license code if defined for the feature, otherwise 0.
	 */
	public int getLicenseCode()
	{
		// A missing License element and a License without an OptionCode both yield 0, so callers
		// cannot tell either case from a declared code of 0.
		LicenseSpecification licenseInfo = (LicenseSpecification) featureSpecification.getChildElement( "License" );
		if ( licenseInfo == null )
		{
			return 0;
		}
		else
		{
			OptionCodeSpecification optionCodeInfo = (OptionCodeSpecification) licenseInfo.getChildElement( "OptionCode" );
			if ( optionCodeInfo == null )
			{
				return 0;
			}
			else
			{
				return optionCodeInfo.getLicenseCode();
			}		
		}
	}
		
	public String toString()
	{
		// For example, extension "ext1" with feature id "f1" gives "ext1:f1"; a null id gives
		// "ext1:null".
		return getExtensionID() + ":" + getID();
	}
}
