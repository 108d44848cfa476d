/*
 * A runtime feature built from a FeatureDescriptor that keeps the feature's properties, its named
 * containers and an output data model derived from an input data model provider. The constructor
 * defines the properties from the descriptor, attaches to the input provider and then calls reset.
 * Reset fills in defaults from the resource bundle, generated field names and session preferences,
 * and it empties every container. The output model is computed lazily in getDataModel. It is
 * discarded when the input signals a change, when the provider is replaced or when reset runs, and
 * each discard notifies this feature's own listeners. getExecutionTask copies the descriptor's
 * default task and gives each component run the feature properties that carry that component's
 * import context as a prefix.
 */
package com.obvezo.core.extension.feature;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.container.ContainerSetListener;
import com.obvezo.core.container.ContainerSetProvider;
import com.obvezo.core.container.ContainerSetSupport;
import com.obvezo.core.extension.ExtensionUtilities;
import com.obvezo.core.extension.component.ComponentDescriptor;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.runtime.ExecutionTaskImpl;
import com.obvezo.core.extension.runtime.PropertyTransform;
import com.obvezo.core.extension.runtime.RunComponent;
import com.obvezo.core.property.DefaultProperties;
import com.obvezo.core.property.DefaultPropertySet;
import com.obvezo.core.property.DefaultPropertySetProvider;
import com.obvezo.core.property.PresetPropertyDescriptor;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.FieldNameProperty;
import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelEvent;
import com.obvezo.framework.common.data.DataModelListener;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.runtime.Operation;
import com.obvezo.framework.common.session.Session;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FeatureImpl extends DefaultPropertySetProvider implements Feature, ContainerSetProvider, DataModelProvider
{
	private FeatureDescriptor featureDescriptor;
	private Session session;
	private DataModelProvider inputDataModelProvider;
	private ContainerSetSupport containerSetSupport;
	/**
	 * Cached result of getOutputDataModel; null means stale, and the next getDataModel call
	 * rebuilds it.
	 */
	private DataModel outputDataModel = null;
	/**
	 * One listener instance is kept so that exactly this object can be removed from the old
	 * provider when the provider is replaced or disposed.
	 */
	private DataModelListener inputDataModelListener;
	/**
	 * Null until the first addDataModelListener call and null again after dispose.
	 */
	private List<DataModelListener> dataModelListeners;
	private Object applicationData;
	
	public FeatureImpl(FeatureDescriptor featureDescriptor, DataModelProvider provider, Session session)
	{
		this.featureDescriptor = featureDescriptor;
		this.session = session;
		this.containerSetSupport = new ContainerSetSupport( this, featureDescriptor.getContainerNames() );
		
		// Any change in the input model invalidates the cached output, so the output is recomputed
		// from the new input.
		inputDataModelListener = new DataModelListener()
		{
			public void dataModelChanged( DataModelEvent event )
			{
				flushOutputDataModel();
			}
		};
				
		// Order matters: properties must be defined before reset assigns their defaults, and the
		// input provider must be set first because reset generates new field names from it.
		definePropertySet(featureDescriptor);
		setInputDataModelProvider(provider);
		reset();
	}

	protected ContainerSetSupport getContainerSetSupport()
	{
		return containerSetSupport;
	}

	/**
	 * Besides clearing the cache, the event lets listeners such as another FeatureImpl that uses
	 * this one as input flush their own output in turn.
	 */
	protected void flushOutputDataModel()
	{
		outputDataModel = null;
		fireDataModelEvent();
	}
	
	public void updateContainer( String name )
	{
		getContainerSetSupport().updateContainer( name );
	}

	public FeatureDescriptor getFeatureDescriptor()
	{
		return featureDescriptor;
	}
	
	public Session getSession()
	{
		return session;
	}
	
	public DataModelProvider getInputDataModelProvider()
	{
		return inputDataModelProvider;
	}
	
	/**
	 * Providers are compared by reference, so passing the current provider again does nothing and
	 * fires no event. Otherwise the listener moves from the old provider to the new one and the
	 * output is flushed; null leaves the feature with no input.
	 */
	public void setInputDataModelProvider( DataModelProvider inputDataModelProvider )
	{
		if ( inputDataModelProvider != this.inputDataModelProvider )
		{
			if ( this.inputDataModelProvider != null )
			{
				this.inputDataModelProvider.removeDataModelListener( inputDataModelListener );
			}
			this.inputDataModelProvider = inputDataModelProvider;
			if ( this.inputDataModelProvider != null )
			{
				this.inputDataModelProvider.addDataModelListener( inputDataModelListener );
			}
			flushOutputDataModel();
		}
	}
	
	protected void definePropertySet( FeatureDescriptor featureDescriptor )
	{
		// Clears earlier definitions so a repeated call does not keep properties from a previous
		// descriptor.
		getPropertySet().clear();
	
		Iterator<PropertyDescriptor> propertyItr = featureDescriptor.getPropertyDescriptors();
		while ( propertyItr.hasNext() )
		{
			defineProperty( propertyItr.next() );
		}
	}

	/**
	 * For each property, later sources override earlier ones: bundle string, then generated field
	 * name, then session preference. A null result from the last source that applied falls back to
	 * the descriptor default. For example, a property with a bundle key and a preference mapping
	 * whose preference is null gets the descriptor default, not the bundle string.
	 */
	public void reset()
	{
		// The cast throws ClassCastException if the session's framework support is another
		// implementation.
		ExtensionDescriptor extensionDescriptor = ((FrameworkApplicationSupportImpl)getSession().getApplication().getFrameworkApplicationSupport()).getExtensionManager().getExtensionDescriptor( getFeatureDescriptor().getExtensionID() );

		ResourceProvider resourceBundle = extensionDescriptor.newResourceProvider( getSession() );
		DefaultProperties defaultProperties = new DefaultProperties();
		Map<String,String> prefsToProperties = featureDescriptor.getFeatureSpecification().getAppSetProperties();
		Iterator<PropertyDescriptor> propertyItr = featureDescriptor.getPropertyDescriptors();
		while ( propertyItr.hasNext() )
		{
			PropertyDescriptor propertyDescriptor = propertyItr.next();	
			String name = propertyDescriptor.getName();
			
			// default value from the resource provider overrides the descriptor value
			Object defaultValue = null;
			String bundleKey = propertyDescriptor.getDefaultValueKey();
			// A null or empty key skips the bundle, and a missing bundle entry leaves the default
			// unset.
			if ((bundleKey != null) && (bundleKey.length() > 0))
			{
				String bundleValue = resourceBundle.getString( bundleKey );
				if ( bundleValue != null )
				{
					defaultValue = bundleValue;
				}
			}
			
			// field name is a special case
			if ((propertyDescriptor instanceof FieldNameProperty) &&
				(((FieldNameProperty)propertyDescriptor).isNewField()))
			{
				// The value currently set becomes the base for the generated name; with no value
				// the literal base "a" is used.
				Object currentVal = getProperty(name);

				if (currentVal != null)
				{
					defaultValue = ExtensionUtilities.getInstance().generateFieldName( inputDataModelProvider, currentVal.toString() );
				}
				else
				{
					defaultValue = ExtensionUtilities.getInstance().generateFieldName( inputDataModelProvider, "a" );
				}
			}
			
			// application preference value overrides other values
			if ( prefsToProperties.containsKey( propertyDescriptor.getName() ) )
			{
				// Replaces whatever was chosen above, even when the preference value is null.
				defaultValue = session.getPreferenceValue( prefsToProperties.get( propertyDescriptor.getName() ) );
			}
			
			defaultProperties.addProperty( name, (defaultValue != null) ? defaultValue : propertyDescriptor.getDefaultValue() );
		}
		
		// Defaults are applied in one call after the loop, so the field names generated above are
		// based on the values set before this reset.
		setProperties( defaultProperties );

		Iterator<String> containerItr = getContainerSetSupport().containerNames();
		while ( containerItr.hasNext() )
		{
			// A null container empties each slot; the flush that follows discards any output built
			// from the old state.
			getContainerSetSupport().setContainer( containerItr.next(), null );
		}
		
		flushOutputDataModel();
	}

	/**
	 * Identity transform that returns the input model unchanged; a subclass can override it to
	 * derive output from the input and the current properties.
	 */
	public DataModel getOutputDataModel( DataModel dataModel, Properties properties )
	{
		return dataModel;
	}

	/**
	 * Answer a flag indicating if this feature has preset properties.
	 * @return true if this feature has preset properties; otherwise, false.
	 */
	public boolean hasPresetProperties()
	{
		return getFeatureDescriptor().hasPresetProperties();
	}

	/**
	 * Answer the preset property descriptor for the receiver.
	 * @return the preset property descriptor.
	 */
	public PresetPropertyDescriptor getPresetPropertyDescriptor()
	{
		return getFeatureDescriptor().getPresetPropertyDescriptor();
	}
	
	/**
	 * Adds each property named "<context>.<short name>" for the component's import context to the
	 * two lists at matching positions and returns how many were added. For example, context "sort"
	 * with property "sort.key" adds "sort.key" and "key". The descriptor must have an import for
	 * the module and component, otherwise a NullPointerException results.
	 */
	protected int getComponentProperties( String moduleID, String componentID, List<String> propertyNames, List<String> propertyShortNames )
	{
		ComponentImportDescriptor componentImportDescriptor = getFeatureDescriptor().getComponentImport( moduleID, componentID );
		// The trailing dot keeps context "sort" from matching a property such as "sorted.x".
		String prefix = componentImportDescriptor.getContext() + '.';
		int i = 0;
		for (String propertyName : this.propertyNames())
		{
			if (propertyName.startsWith(prefix))
			{
				propertyNames.add(propertyName);
				propertyShortNames.add(propertyName.substring(prefix.length()));
				i++;
			}
		}
		return i;
	}
	
	public Object getApplicationData()
	{
		return applicationData;
	}
	
	public void setApplicationData( Object applicationData )
	{
		this.applicationData = applicationData;
	}
	
	/**
	 * Builds a new task on every call, so property values are captured at call time and the
	 * default task's operations are left as they are.
	 */
	public ExecutionTaskImpl getExecutionTask()
	{
		ExecutionTaskImpl originalExecutionTask = getFeatureDescriptor().getDefaultExecutionTask();
		List<Operation> operations = new LinkedList<Operation>();
		// Only RunComponent operations are rebuilt and added; any other operation type in the
		// default task is left out of the returned task.
		for ( Operation operation : originalExecutionTask.getOperations() )
		{
			if ( operation instanceof RunComponent )
			{
				RunComponent operationRef = (RunComponent) operation;
				
				ComponentDescriptor componentDescriptor = ((FrameworkApplicationSupportImpl)getSession().getApplication().getFrameworkApplicationSupport()).getExtensionManager().getModuleDescriptor( operationRef.getModuleID() ).getComponentDescriptor( operationRef.getComponentID() );
				
				List<String> propertyNames = new LinkedList<String>();
				List<String> propertyShortNames = new LinkedList<String>();
				// Both lists are filled together, so the two iterators below stay aligned and
				// count limits how far they advance.
				int count = getComponentProperties( operationRef.getModuleID(), operationRef.getComponentID(), propertyNames, propertyShortNames );
				RunComponentProperties components = new RunComponentProperties();
				Iterator<String> propertyNamesItr = propertyNames.iterator();			
				Iterator<String> propertyShortNamesItr = propertyShortNames.iterator();			
				for ( int i = 0; i < count; i++ )
				{
					String propertyName = propertyNamesItr.next();
					String propertyShortName = propertyShortNamesItr.next();
					
					// If a transform is registered for the short name, it computes the value from
					// this feature and the component descriptor; otherwise the feature's own value
					// under the full name is passed through.
					PropertyTransform transform = operationRef.getPropertyTransform( propertyShortName );
					Object propertyValue = ( transform != null ) ? transform.getValue( this, componentDescriptor ) : getProperty( propertyName );
					PropertyDescriptor propertyValueDescriptor = (PropertyDescriptor) componentDescriptor.getPropertyValueDescriptor( propertyShortName );
					// Values are stored under the short name, which is the name the component
					// declares.
					components.defineProperty( propertyValueDescriptor, propertyShortName, propertyValue );
				}
				
				// Copies every field of the template operation except the properties, which now
				// hold this feature instance's values.
				RunComponent operationWithPropertiesFromFeatureInstance =
					new RunComponent(	operationRef.getID(), 
										operationRef.getModuleID(),
										operationRef.getModuleVersion(),
										operationRef.getComponentID(),
										operationRef.getInputIDs(),
										operationRef.getDependentIDs(),
										operationRef.getInputContainers(),
										operationRef.getOutputContainers(),
										operationRef.getPropertyTransforms(),
										components );
				
				operations.add( operationWithPropertiesFromFeatureInstance );									
			}
		}
		
		// The task receives the feature's current properties, the descriptor's name-to-descriptor
		// map, this feature and the template's input and output containers.
		return new ExecutionTaskImpl( this.getProperties(), getFeatureDescriptor().getPropertyDescriptorMap(), this,
																 originalExecutionTask.getInputContainers(), originalExecutionTask.getOutputContainers(),
																 operations );
	}
	
	public void setContainer( String name, Container container )
	{
		getContainerSetSupport().setContainer( name, container );
	}
	
	public void addContainerSetListener( ContainerSetListener containerSetListener )
	{
		getContainerSetSupport().addContainerSetListener( containerSetListener );
	}
	
	public void removeContainerSetListener( ContainerSetListener containerSetListener )
	{
		getContainerSetSupport().removeContainerSetListener( containerSetListener );
	}
	
	public Iterator<String> containerNames()
	{
		return getContainerSetSupport().containerNames();
	}
	
	public boolean containsContainer( String containerName )
	{
		return getContainerSetSupport().containsContainer( containerName );
	}
	
	public Container getContainer( String containerName )
	{
		return ( getContainerSetSupport().getContainer( containerName ) );
	}

	/**
	 * Does nothing until a listener has been added; a single event whose source is this feature is
	 * shared by all listeners.
	 */
	protected void fireDataModelEvent()
	{
		if ( dataModelListeners != null )
		{
		    DataModelEvent event = new DataModelEvent( this );
		    for ( DataModelListener listener :  dataModelListeners )
		    {
		    	listener.dataModelChanged( event );
		    }
		}
	}
	
	/**
	 * Requires a non-null input provider, otherwise the first call after a flush throws a
	 * NullPointerException.
	 */
	public DataModel getDataModel()
	{
		if ( outputDataModel == null )
		{
			outputDataModel = getOutputDataModel( inputDataModelProvider.getDataModel(), getProperties() );
		}
		
		return outputDataModel;
	}
	
	/**
	 * The list is created on first use; a listener added twice is stored twice and notified twice,
	 * and remove drops only one copy.
	 */
	public void addDataModelListener( DataModelListener listener )
	{
		if(dataModelListeners == null)
			dataModelListeners = new LinkedList<DataModelListener>();
	    dataModelListeners.add( listener );
}
	
	public void removeDataModelListener( DataModelListener listener )
	{
		if(dataModelListeners != null)
			dataModelListeners.remove( listener );
	}
	
	public String getExtensionObjectID()
	{
		return getFeatureDescriptor().getID();
	}
	
	public String getExtensionID()
	{
		return getFeatureDescriptor().getExtensionID();
	}
	
	/**
	 * Detaches from the input and drops all listeners but keeps the provider reference, properties
	 * and containers, so input changes no longer flush the cached output.
	 */
	public void dispose()
	{
		if ( inputDataModelProvider != null )
		{
			inputDataModelProvider.removeDataModelListener( inputDataModelListener );
		}
		if ( dataModelListeners != null )
		{
			dataModelListeners.clear();
			dataModelListeners = null;
		}
	}
	
	/**
	 * Holds one run's component properties, built in getExecutionTask and keyed by short name.
	 */
	protected static class RunComponentProperties extends DefaultPropertySet implements PropertiedObject
	{
		public RunComponentProperties()
		{
		
		}
	
		/**
		 * Each call builds a new DefaultProperties from the names currently defined, so names
		 * defined later do not show up in an earlier result.
		 */
		public Properties getProperties()
		{
			DefaultProperties properties = new DefaultProperties();
			Iterator<String> names = this.propertyNames().iterator();
			while ( names.hasNext() )
			{
				String name = names.next();
				properties.addProperty( name, this.getProperty( name ) );
			}
			return properties;
		}
	}
}
