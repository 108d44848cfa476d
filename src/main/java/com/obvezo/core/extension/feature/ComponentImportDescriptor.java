/*
 * Holds, without setters, a module ID, module version, component ID and the context string under
 * which a feature imports that component; FeatureDescriptor finds these either by context or by
 * module and component IDs.
 */
package com.obvezo.core.extension.feature;

public class ComponentImportDescriptor
{
	private String moduleId;
	private String moduleVersion;
	private String componentId;
	private String context;
	
	public ComponentImportDescriptor( String moduleId,
									  String moduleVersion,
									  String componentId,
									  String context )
	{
		this.moduleId = moduleId;
		this.moduleVersion = moduleVersion;
		this.componentId = componentId;
		this.context = context;
	}
	
	public String getModuleID()
	{
		return moduleId;
	}
	
	public String getModuleVersion()
	{
		return moduleVersion;
	}
	
	public String getComponentID()
	{
		return componentId;
	}
	
	public String getContext()
	{
		return context;
	}
}
