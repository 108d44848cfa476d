package com.obvezo.core;

import com.obvezo.core.container.ContainerSupportImpl;
import com.obvezo.core.container.ContainerType;
import com.obvezo.core.container.ContainerTypes;
import com.obvezo.core.container.DefaultContainer;
import com.obvezo.core.extension.manager.ExtensionManagerImpl;
import com.obvezo.core.extension.reader.SpecificationReader;
import com.obvezo.core.extension.runtime.RuntimeSupportImpl;
import com.obvezo.core.util.ResourceBundleManager;
import com.obvezo.framework.common.application.Application;
import com.obvezo.framework.common.application.ApplicationProperties;
import com.obvezo.framework.common.application.FrameworkApplicationSupport;

import java.io.File;
import java.util.Arrays;

/**
 * The framework's services for one host application. The host creates it and returns it from
 * Application.getFrameworkApplicationSupport(). It holds the extension manager, loaded with every
 * module and then every extension found under the modulesPath and extensionsPath application
 * properties, the framework's own resource bundles, the specification reader, the system container
 * types and the container and runtime supports.
 */
public class FrameworkApplicationSupportImpl implements FrameworkApplicationSupport
{
	/**
	 * IDs of the framework's own resource bundles; each ID is also the bundle's path.
	 */
	public static final String[] CORE_RESOURCE_IDS = { "com.obvezo.resource.CFResBundle" };

	private final Application application;
	private final ApplicationProperties applicationProperties;
	private final ResourceBundleManager resourceBundleManager;
	private final SpecificationReader specificationReader;
	private final ContainerTypes systemContainerTypes;
	private final ContainerSupportImpl containerSupport;
	private final RuntimeSupportImpl runtimeSupport;
	private ExtensionManagerImpl extensionManager;

	public FrameworkApplicationSupportImpl(Application application, ApplicationProperties applicationProperties)
	{
		this.application = application;
		this.applicationProperties = applicationProperties;
		this.resourceBundleManager = new ResourceBundleManager(FrameworkApplicationSupportImpl.class.getClassLoader());
		for (String bundleID : CORE_RESOURCE_IDS)
		{
			resourceBundleManager.registerBundle(bundleID, bundleID);
		}
		this.specificationReader = new SpecificationReader();
		this.systemContainerTypes = new ContainerTypes();
		// The type of the framework's own container format.
		systemContainerTypes.addContainerType(new ContainerType("container", null, DefaultContainer.CONTAINER_MIME_TYPE, ".scf"));
		this.containerSupport = new ContainerSupportImpl();
		this.runtimeSupport = new RuntimeSupportImpl();
	}

	/**
	 * Answer the extension manager. It is built and loaded on the first call rather than in the
	 * constructor, because loading goes back through application.getFrameworkApplicationSupport(),
	 * which can only answer this object once the host has stored it. Modules are loaded before
	 * extensions, since extensions look up the modules they import.
	 * 
	 * @return the extension manager
	 */
	public synchronized ExtensionManagerImpl getExtensionManager()
	{
		if (extensionManager == null)
		{
			extensionManager = new ExtensionManagerImpl(application);
			loadSpecifications(applicationProperties.getProperty(ApplicationProperties.MODULES_PATH));
			loadSpecifications(applicationProperties.getProperty(ApplicationProperties.EXTENSIONS_PATH));
		}
		return extensionManager;
	}

	/**
	 * Loads every specification in a folder, in name order: each .cfe archive and .xml file in it and
	 * in its direct subfolders. A file that fails to load is reported and skipped.
	 * 
	 * @param path the folder, may be null
	 */
	protected void loadSpecifications(Object path)
	{
		if (path == null)
		{
			return;
		}
		File[] files = new File(path.toString()).listFiles();
		if (files == null)
		{
			return;
		}
		Arrays.sort(files);
		for (File file : files)
		{
			if (file.isDirectory())
			{
				File[] subFiles = file.listFiles();
				if (subFiles == null)
				{
					continue;
				}
				Arrays.sort(subFiles);
				for (File subFile : subFiles)
				{
					loadSpecification(subFile);
				}
			}
			else
			{
				loadSpecification(file);
			}
		}
	}

	private void loadSpecification(File file)
	{
		String name = file.getName().toLowerCase();
		if (file.isFile() && (name.endsWith(".cfe") || name.endsWith(".xml")))
		{
			try
			{
				extensionManager.loadSpecificationFile(file);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public ApplicationProperties getApplicationProperties()
	{
		return applicationProperties;
	}

	/**
	 * @return the manager of the framework's own resource bundles (see CORE_RESOURCE_IDS)
	 */
	public ResourceBundleManager getResourceBundleManager()
	{
		return resourceBundleManager;
	}

	public SpecificationReader getSpecificationReader()
	{
		return specificationReader;
	}

	/**
	 * @param id the container type ID
	 * @return the system container type with that ID, or null
	 */
	public ContainerType getSystemContainerTypeByID(String id)
	{
		return systemContainerTypes.getContainerTypeByID(id);
	}

	/**
	 * @param mimeType the MIME type, compared ignoring case
	 * @return the system container type with that MIME type, or null
	 */
	public ContainerType getSystemContainerTypeByMIMEType(String mimeType)
	{
		return systemContainerTypes.getContainerTypeByMIMEType(mimeType);
	}

	public ContainerSupportImpl getContainerSupport()
	{
		return containerSupport;
	}

	public RuntimeSupportImpl getRuntimeSupport()
	{
		return runtimeSupport;
	}
}
