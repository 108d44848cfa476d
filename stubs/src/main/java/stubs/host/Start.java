// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.extension.Extension;
import com.obvezo.framework.common.extension.ExtensionManager;
import com.obvezo.framework.common.extension.Feature;
import com.obvezo.framework.common.extension.Module;
import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.ui.common.action.ExecuteFeature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the host workbench: starts the framework on a folder of specifications (default
 * stubs/extensions; modules and extensions may share it, since the framework loads modules first
 * and then extensions from its modulesPath and extensionsPath) and prints each loaded module and
 * extension with its components and features. Each feature is then created on a sample input data
 * model, its properties are printed, and it is run through the session callbacks; the content of
 * each result container is printed.
 */
public class Start
{
	public static void main(String[] args) throws Exception
	{
		String folder = args.length > 0 ? args[0] : "stubs/extensions";
		StubApplication application = new StubApplication("stub", "Stub Workbench", folder, folder);
		StubSession session = new StubSession(application);
		ExtensionManager extensionManager = application.getFrameworkApplicationSupport().getExtensionManager();

		for (String id : new TreeSet<String>(extensionManager.getIDs()))
		{
			if (extensionManager.isModuleID(id))
			{
				Module module = extensionManager.getModule(id);
				System.out.println(id + " (version " + module.getModuleDetailAttribute("version") + ")");
				for (String componentID : new TreeSet<String>(module.getModuleObjectIDs()))
				{
					System.out.println("  component " + module.getModuleObjectDescriptor(componentID).getID());
				}
			}
			else if (extensionManager.isExtensionID(id))
			{
				Extension extension = extensionManager.getExtension(id);
				System.out.println(id + " \"" + extension.getExtensionDetailAttribute(Extension.EXTENSION_LABEL) + "\" (version "
					+ extension.getExtensionDetailAttribute(Extension.EXTENSION_VERSION) + ", provider "
					+ extension.getExtensionDetailAttribute(Extension.EXTENSION_PROVIDER) + ")");
				for (String featureID : new TreeSet<String>(extension.getExtensionObjectIDs()))
				{
					System.out.println("  feature " + extension.getExtensionObjectDescriptor(featureID).getID());
					Feature feature = extension.newFeature(featureID, new StubDataModelProvider(StubDataModel.newSampleDataModel()), session);
					printFeature(feature);
					runFeature(session, feature);
				}
			}
		}
	}

	private static void printFeature(Feature feature)
	{
		for (String name : new TreeSet<String>(feature.propertyNames()))
		{
			System.out.println("    property " + name + " = " + feature.getProperty(name));
		}
		for (Iterator<String> it = feature.containerNames(); it.hasNext();)
		{
			System.out.println("    container " + it.next());
		}
	}

	/**
	 * Runs the feature as its Execute toolbar action would and prints the result containers.
	 */
	private static void runFeature(StubSession session, Feature feature) throws Exception
	{
		new ExecuteFeature(session, (FeatureImpl) feature, null).run();
		Set<String> names = new TreeSet<String>();
		for (Iterator<String> it = feature.containerNames(); it.hasNext();)
		{
			names.add(it.next());
		}
		for (String name : names)
		{
			Container container = feature.getContainer(name);
			if (container != null && !container.isEmpty())
			{
				System.out.println("    result " + name + ": " + read(container.getContentFromInputStream()));
			}
		}
	}

	private static String read(InputStream in) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
