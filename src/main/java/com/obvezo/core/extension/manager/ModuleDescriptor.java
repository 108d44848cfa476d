/*
 * Presents one module specification as a framework Module by building a ComponentDescriptor for
 * each Component child element of the specification. The component list is built on first request
 * by getComponentDescriptors and then cached, and the lookup and ID methods all go through it.
 * Each component receives this module's ID and property descriptors made from its Properties child
 * element.
 */
package com.obvezo.core.extension.manager;

import com.obvezo.core.extension.component.ComponentDescriptor;
import com.obvezo.core.extension.exception.PaswSpecificationFormatError;
import com.obvezo.core.extension.specification.ComponentSpecification;
import com.obvezo.core.extension.specification.ModuleDetailsSpecification;
import com.obvezo.core.extension.specification.ModuleSpecification;
import com.obvezo.core.extension.specification.PropertiesSpecification;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.Module;
import com.obvezo.framework.common.extension.ModuleObjectDescriptor;
import com.obvezo.framework.common.extension.XMLElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModuleDescriptor extends SpecificationDescriptor implements Module {

	/**
	 * Stays null until a call to initComponentDescriptors completes.
	 */
	private List<ComponentDescriptor> componentDescriptors;

	public ModuleDescriptor(ExtensionManagerImpl specificationManager,
		ModuleSpecification specification) {
		super(specificationManager, specification);
		// Component descriptors are created lazily, see getComponentDescriptors()
	}

	protected void initComponentDescriptors() throws PaswSpecificationFormatError {
		// The field is set only after the loop, so if a format error stops it, later calls
		// rebuild the list.
		List<ComponentDescriptor> descriptors = new ArrayList<ComponentDescriptor>();
		// The casts below assume every "Component" child is a ComponentSpecification and its
		// "Properties" child a PropertiesSpecification.
		Iterator<?> componentSpecifications =
			getModuleSpecification().getChildElements("Component");
		while (componentSpecifications.hasNext()) {
			ComponentSpecification componentSpecification = (ComponentSpecification)
				componentSpecifications.next();
			PropertiesSpecification propertiesSpecification = (PropertiesSpecification)
				componentSpecification.getChildElement("Properties");
			// A format error raised while building any descriptor aborts the whole build and
			// propagates to the caller.
			ComponentDescriptor descriptor = new ComponentDescriptor(this, componentSpecification,
				getID(), createPropertyDescriptors(propertiesSpecification, true));
			descriptors.add(descriptor);
		}
		componentDescriptors = descriptors;
	}

	public ModuleSpecification getModuleSpecification() {
		return (ModuleSpecification) getSpecificationRoot();
	}

	public Iterator<ComponentDescriptor> getComponentDescriptors()
		throws PaswSpecificationFormatError {
		// Built once; later calls return a new iterator over the same cached list.
		if (componentDescriptors == null) {
			initComponentDescriptors();
		}
		return componentDescriptors.iterator();
	}

	/**
	 * Linear search by component ID that returns the first match, or null when none matches or a
	 * format error stops the list from being built; the error is only printed.
	 */
	public ComponentDescriptor getComponentDescriptor(String id) {
		try {
		Iterator<ComponentDescriptor> componentDescriptors = getComponentDescriptors();
			while (componentDescriptors.hasNext()) {
				ComponentDescriptor componentDescriptor = componentDescriptors.next();
				if (id.equals(componentDescriptor.getID())) {
					return componentDescriptor;
				}
			}
		} catch (PaswSpecificationFormatError x) {
			x.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when the ModuleDetails child element is absent; otherwise returns whatever that
	 * element gives for the name.
	 */
	public Object getModuleDetailAttribute(String attributeName) {
		ModuleDetailsSpecification moduleDetails = (ModuleDetailsSpecification)
			getModuleSpecification().getChildElement("ModuleDetails");
		if (moduleDetails != null) {
			return moduleDetails.getAttribute(attributeName);
		} else {
			return null;
		}
	}

	///
	/// com.obvezo.framework.common.extension.Module
	///

	/**
	 * See {@link #getSpecificationRoot()}.
	 */
	public XMLElement getModuleRootElement() {
		return getSpecificationRoot();
	}

	/**
	 * See {@link #getComponentDescriptors()}.
	 */
	public Set<String> getModuleObjectIDs() {
		// On a format error the set is returned empty, because the error can only arise before
		// iteration starts; components sharing an ID collapse into one entry.
		Set<String> ids = new HashSet<String>();
		try {
			Iterator<ComponentDescriptor> components = getComponentDescriptors();
			while (components.hasNext()) {
				ids.add(components.next().getID());
			}
		} catch (PaswException x) {
			x.printStackTrace();
		}
		return ids;
	}

	/**
	 * See {@link #getComponentDescriptor(String id)}.
	 */
	public ModuleObjectDescriptor getModuleObjectDescriptor(String id) {
		// Returns null for an unknown ID, as getComponentDescriptor does.
		return getComponentDescriptor(id);
	}
	
}
