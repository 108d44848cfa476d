// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.framework.common.application.Application;
import com.obvezo.framework.common.application.ApplicationBranding;
import com.obvezo.framework.common.application.ApplicationProperties;

/**
 * Stand-in for the host workbench: the application that loads the framework. It has an internal
 * name, a branding with a display name, application properties naming the module and extension
 * folders, and the framework support it creates for itself.
 */
public class StubApplication implements Application
{
	private final String internalName;
	private final ApplicationBranding applicationBranding;
	private final StubApplicationProperties applicationProperties;
	private final FrameworkApplicationSupportImpl frameworkApplicationSupport;

	/**
	 * Creates the application and its framework support.
	 * 
	 * @param internalName the internal (non-translated) name
	 * @param applicationName the display name
	 * @param modulesPath the folder modules are loaded from, may be null
	 * @param extensionsPath the folder extensions are loaded from, may be null
	 */
	public StubApplication(String internalName, final String applicationName, String modulesPath, String extensionsPath)
	{
		this.internalName = internalName;
		this.applicationBranding = new ApplicationBranding()
		{
			public String getApplicationName()
			{
				return applicationName;
			}
		};
		this.applicationProperties = new StubApplicationProperties();
		applicationProperties.setProperty(ApplicationProperties.APPLICATION_NAME, applicationName);
		applicationProperties.setProperty(ApplicationProperties.MODULES_PATH, modulesPath);
		applicationProperties.setProperty(ApplicationProperties.EXTENSIONS_PATH, extensionsPath);
		// The model viewer panel looks for ModelViewer.jar here; it has none, so the panel stays empty.
		applicationProperties.setProperty(ApplicationProperties.APPLICATION_JARS, modulesPath);
		this.frameworkApplicationSupport = new FrameworkApplicationSupportImpl(this, applicationProperties);
	}

	public String getInternalName()
	{
		return internalName;
	}

	public FrameworkApplicationSupportImpl getFrameworkApplicationSupport()
	{
		return frameworkApplicationSupport;
	}

	public ApplicationBranding getApplicationBranding()
	{
		return applicationBranding;
	}

	public StubApplicationProperties getApplicationProperties()
	{
		return applicationProperties;
	}
}
