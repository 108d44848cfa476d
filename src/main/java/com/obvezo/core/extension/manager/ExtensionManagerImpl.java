/*
 * Keeps a registry of loaded module and extension specifications for one application and answers
 * lookups through the framework's ExtensionManager interface. Entries are keyed by category plus
 * ID. loadSpecificationFile reads a file through the application's specification reader and hands
 * the result to addSpecificationRoot. addSpecificationRoot wraps the result in a ModuleDescriptor
 * or ExtensionDescriptor and stores it. Lookups by bare ID go through asModuleID or asExtensionID,
 * so callers may pass either a bare ID or an already prefixed key.
 */
package com.obvezo.core.extension.manager;

import com.obvezo.core.FrameworkApplicationSupportImpl;
import com.obvezo.core.extension.SpecificationRoot;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.reader.FileStreamProvider;
import com.obvezo.core.extension.reader.InputStreamProvider;
import com.obvezo.core.extension.reader.JarStreamProvider;
import com.obvezo.core.extension.specification.ExtensionSpecification;
import com.obvezo.core.extension.specification.ModuleSpecification;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.application.Application;
import com.obvezo.framework.common.extension.Extension;
import com.obvezo.framework.common.extension.ExtensionManager;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.common.extension.ExtensionObjectDescriptor;
import com.obvezo.framework.common.extension.Module;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ExtensionManagerImpl implements ExtensionManager {

	private final Application application;
	/**
	 * Maps keys built by getSpecificationKey, such as "MODULE:core", to their descriptors; entries
	 * are added only by addSpecificationRoot.
	 */
	private HashMap<String, SpecificationDescriptor> specifications;

	public ExtensionManagerImpl(Application application) {
		this.application = application;
		specifications = new HashMap<String, SpecificationDescriptor>();
	}

	public Application getApplication() {
		return application;
	}

	/**
	 * Adds the "MODULE" category prefix unless the ID already starts with it; for example "core"
	 * becomes "MODULE:core", while "MODULE:core" is returned as is.
	 */
	protected String asModuleID(String id) {
		if (!id.startsWith("MODULE")) {
			id = getSpecificationKey("MODULE", id);
		}
		return id;
	}

	protected String asExtensionID(String id) {
		if (!id.startsWith("EXTENSION")) {
			id = getSpecificationKey("EXTENSION", id);
		}
		return id;
	}

	/**
	 * Takes the full key, not a bare ID, and returns null when nothing is registered under it.
	 */
	public SpecificationRoot getSpecificationRoot(String id) {
		SpecificationDescriptor sd = specifications.get(id);
		return sd == null ? null : sd.getSpecificationRoot();
	}

	/**
	 * Roots that are neither extension nor module specifications are ignored, and a root whose key
	 * is already present replaces the earlier descriptor.
	 */
	public void addSpecificationRoot(SpecificationRoot root) {
		SpecificationDescriptor sd = null;
		String category = null;
		if (root instanceof ExtensionSpecification) {
			sd = new ExtensionDescriptor(this, (ExtensionSpecification) root);
			category = "EXTENSION";
		} else if (root instanceof ModuleSpecification) {
			sd = new ModuleDescriptor(this, (ModuleSpecification) root);
			category = "MODULE";
		}
		if (sd != null) {
			specifications.put(getSpecificationKey(category, root.getSpecificationRootID()), sd);
		}
	}

	/**
	 * Also expects the full key; returns the removed root, or null if the key was absent.
	 */
	public SpecificationRoot removeSpecification(String id) {
		SpecificationDescriptor sd = specifications.remove(id);
		return sd != null ? sd.getSpecificationRoot() : null;
	}

	public Set<String> getSpecificationIdentifiers() {
		// The map's key set is a view of the registry, so it reflects later additions and
		// removals.
		return specifications.keySet();
	}

	public ModuleDescriptor getModuleDescriptor(String id) {
		// The cast holds because addSpecificationRoot stores only ModuleDescriptor objects under
		// MODULE keys; an unknown ID gives null.
		return (ModuleDescriptor) specifications.get(asModuleID(id));
	}

	public ExtensionDescriptor getExtensionDescriptor(String id) {
		return (ExtensionDescriptor) specifications.get(asExtensionID(id));
	}

	/**
	 * Returns the bare specification ID, not the registry key, or null when the reader produced no
	 * root.
	 */
	public String loadSpecificationFile(File specificationFile) throws PaswException, IOException {
		InputStreamProvider provider = null;
		String specificationName = null;
		SpecificationRoot specificationRoot = null;
		try {
			// A .cfe file is read as an archive; the descriptor entry is app-extension.xml if
			// present, else extension.xml, and module.xml is assumed otherwise.
			if (specificationFile.getName().toLowerCase().endsWith(".cfe")) {
				provider = new JarStreamProvider(specificationFile);
				List<String> files = provider.listFiles();
				if (files.contains("app-extension.xml")) {
					specificationName = "app-extension.xml";
				} else if (files.contains("extension.xml")) {
					specificationName = "extension.xml";
				} else {
					specificationName = "module.xml";
				}
			} else {
				// Any other file is read by its name from its parent directory.
				provider = new FileStreamProvider(specificationFile.getParentFile());
				specificationName = specificationFile.getName();
			}
			String internalName = application.getInternalName();
			specificationRoot = ((FrameworkApplicationSupportImpl)
				application.getFrameworkApplicationSupport()).getSpecificationReader()
				.readSpecification(provider, specificationName, internalName, false);
		} catch (PaswException x) {
			// An IOException wrapped by the reader is rethrown unwrapped so callers see the
			// declared IOException; other framework errors pass through, and every other exception
			// is wrapped in PaswException.
			if (x.getCause() instanceof IOException) {
				throw (IOException) x.getCause();
			} else {
				throw x;
			}
		} catch (Exception x) {
			throw new PaswException(x);
		} finally {
			// The provider is closed even when reading fails; a close failure is only printed, so
			// it does not replace the read result or an earlier exception.
			if (provider != null) {
				try {
					provider.close();
				} catch (PaswSpecificationException e) {
					e.printStackTrace();
				}
			}
		}
		if (specificationRoot != null) {
			addSpecificationRoot(specificationRoot);
			return specificationRoot.getSpecificationRootID();
		} else {
			return null;
		}
	}

	/**
	 * For example, getSpecificationKey("EXTENSION", "x") gives "EXTENSION:x", which is the form
	 * stored by addSpecificationRoot.
	 */
	public static String getSpecificationKey(String specificationType, String specificationID) {
		return specificationType + ":" + specificationID;
	}

	///
	/// com.obvezo.framework.common.extension.ExtensionManager
	///

	/**
	 * See {@link #getSpecificationIdentifiers()}.
	 */
	public Set<String> getIDs() {
		return getSpecificationIdentifiers();
	}
	
	/**
	 * See {@link #getSpecificationIdentifiers()}.
	 */
	public boolean isExtensionID(String id) {
		// Accepts a bare or prefixed ID, since it is prefixed before the registry is checked.
		return specifications.containsKey(asExtensionID(id));
	}

	/**
	 * See {@link #getSpecificationIdentifiers()}.
	 */
	public boolean isModuleID(String id) {
		return specifications.containsKey(asModuleID(id));
	}

	/**
	 * See {@link #getModuleDescriptor(String id)}.
	 */
	public Module getModule(String id) {
		return getModuleDescriptor(id);
	}
	
	/**
	 * See {@link #getExtensionDescriptor(String id)}.
	 */
	public Extension getExtension(String id) {
		return getExtensionDescriptor(id);
	}

	/**
	 * Returns null when the object's extension is not registered; otherwise the extension
	 * descriptor resolves the object's ID.
	 */
	public ExtensionObjectDescriptor getExtensionObjectDescriptor(ExtensionObject extensionObject) {
		ExtensionDescriptor ed = getExtensionDescriptor(extensionObject.getExtensionID());
		return ed == null ? null : ed.getExtensionObjectDescriptor(extensionObject.getExtensionObjectID());
	}

}
