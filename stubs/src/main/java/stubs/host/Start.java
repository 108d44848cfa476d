// Stand-in for the host workbench, which is not available to this project: not part of the framework.
package stubs.host;

import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.core.extension.runtime.RuntimeSupportImpl;
import com.obvezo.framework.common.extension.Extension;
import com.obvezo.framework.common.extension.ExtensionManager;
import com.obvezo.framework.common.extension.Module;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.ui.common.FeatureUI;
import com.obvezo.ui.common.control.ControlListeners;
import com.obvezo.ui.swing.FrameworkSwingSupportImpl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host workbench: starts the framework on a folder of specifications (default
 * stubs/extensions; modules and extensions may share it) and prints each loaded module and
 * extension with its components and features. It then creates the feature named on the command
 * line (or the first one) on a sample input data model and shows its dialog as the workbench would,
 * with OK, Cancel and Help. OK validates, applies the dialog to the feature and prints the
 * feature's serialized properties and its execution XML.
 */
public class Start
{
	public static void main(String[] args) throws Exception
	{
		String folder = args.length > 0 ? args[0] : "stubs/extensions";
		String featureID = args.length > 1 ? args[1] : null;
		StubApplication application = new StubApplication("stub", "Stub Workbench", folder, folder);
		StubSession session = new StubSession(application);
		ExtensionManager extensionManager = application.getFrameworkApplicationSupport().getExtensionManager();

		FeatureImpl feature = null;
		for (String id : new TreeSet<String>(extensionManager.getIDs()))
		{
			if (extensionManager.isModuleID(id))
			{
				Module module = extensionManager.getModule(id);
				System.out.println(id + " (version " + module.getModuleDetailAttribute("version") + ")");
				for (String componentID : new TreeSet<String>(module.getModuleObjectIDs()))
				{
					System.out.println("  component " + componentID);
				}
			}
			else if (extensionManager.isExtensionID(id))
			{
				Extension extension = extensionManager.getExtension(id);
				System.out.println(id + " \"" + extension.getExtensionDetailAttribute(Extension.EXTENSION_LABEL) + "\" (version "
					+ extension.getExtensionDetailAttribute(Extension.EXTENSION_VERSION) + ", provider "
					+ extension.getExtensionDetailAttribute(Extension.EXTENSION_PROVIDER) + ")");
				for (String objectID : new TreeSet<String>(extension.getExtensionObjectIDs()))
				{
					System.out.println("  feature " + objectID);
					if (feature == null && (featureID == null || featureID.equals(objectID)))
					{
						feature = (FeatureImpl) extension.newFeature(objectID, new StubDataModelProvider(StubDataModel.newSampleDataModel()), session);
					}
				}
			}
		}
		if (feature != null)
		{
			final FeatureImpl shown = feature;
			SwingUtilities.invokeAndWait(() -> showDialog(session, shown));
		}
	}

	/**
	 * Shows the feature's dialog the way the workbench does: the framework's root component with OK,
	 * Cancel and Help below it.
	 */
	public static JDialog showDialog(StubSession session, FeatureImpl feature)
	{
		FrameworkSwingSupportImpl support = (FrameworkSwingSupportImpl) session.getFrameworkUISupport();
		ExtensionObjectSwingUI ui;
		try
		{
			ui = support.newSwingUI(feature);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		ui.refreshFromExtensionObject();
		// null for a UserInterface without ControlListeners
		ControlListeners listeners = ((FeatureUI) ui).getControlManager().getControlListeners();
		if (listeners != null)
		{
			listeners.setProcessControlEvents(true);
		}

		JDialog dialog = new JDialog((java.awt.Frame) null, feature.getExtensionObjectID(), true);
		dialog.getContentPane().add(ui.getRootComponent(), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		JButton help = new JButton("Help");
		ok.addActionListener(e -> {
			if (support.validationRequested(ui, true, false, true, new StringBuffer()))
			{
				ui.applyToExtensionObject();
				printResult(session, feature);
				dialog.dispose();
			}
		});
		cancel.addActionListener(e -> dialog.dispose());
		help.addActionListener(e -> support.helpRequested(ui));
		buttons.add(ok);
		buttons.add(cancel);
		buttons.add(help);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(ok);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		return dialog;
	}

	/**
	 * Prints the feature's serialized properties and its execution XML.
	 */
	static void printResult(StubSession session, FeatureImpl feature)
	{
		try
		{
			RuntimeSupportImpl runtime = ((StubApplication) session.getApplication()).getFrameworkApplicationSupport().getRuntimeSupport();
			ByteArrayOutputStream properties = new ByteArrayOutputStream();
			runtime.serializeProperties(feature, properties);
			System.out.println(new String(properties.toByteArray(), StandardCharsets.UTF_8));
			System.out.println(runtime.getExecutionXMLString(runtime.getExecutionXML(feature.getExecutionTask())));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
