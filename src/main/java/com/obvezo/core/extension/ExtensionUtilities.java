package com.obvezo.core.extension;

import com.obvezo.core.extension.manager.ExtensionManagerImpl;
import com.obvezo.core.extension.manager.ModuleDescriptor;
import com.obvezo.core.extension.specification.ComponentSpecification;
import com.obvezo.core.extension.specification.FeatureSpecification;
import com.obvezo.framework.common.core.PropertiedObject;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.extension.XMLElement;

import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * Shared helpers for specification elements: the registry between element names and element
 * classes (element X is the class XSpecification of the specification package), property
 * references in attribute text, component imports of a feature and new field names.
 */
public class ExtensionUtilities
{
	private static final String SPECIFICATION_PACKAGE = "com.obvezo.core.extension.specification";
	private static final String SPECIFICATION_SUFFIX = "Specification";

	/**
	 * A property reference in attribute text: ${propertyName}.
	 */
	private static final String REFERENCE_START = "${";
	private static final String REFERENCE_END = "}";

	private static ExtensionUtilities instance;

	private ExtensionUtilities()
	{
	}

	public static synchronized ExtensionUtilities getInstance()
	{
		if (instance == null)
		{
			instance = new ExtensionUtilities();
		}
		return instance;
	}

	/**
	 * The XML name of an element: its simple class name without the "Specification" suffix, so a
	 * TabsSpecification is a "Tabs" element.
	 */
	public String getExtensionItemName(SpecificationElement element)
	{
		String name = element.getClass().getSimpleName();

		if (name.endsWith(SPECIFICATION_SUFFIX))
		{
			name = name.substring(0, name.length() - SPECIFICATION_SUFFIX.length());
		}
		return name;
	}

	/**
	 * The class of the element with the given XML name, or null when the specification package
	 * holds no concrete element class of that name.
	 */
	public Class<? extends SpecificationElement> getExtensionItemClass(String name)
	{
		final String className = name + SPECIFICATION_SUFFIX;

		try
		{
			Class<?> c = Class.forName(SPECIFICATION_PACKAGE + "." + className);

			// The simple name check keeps dotted names from reaching classes of other packages.
			if (c.getSimpleName().equals(className) && SpecificationElement.class.isAssignableFrom(c)
					&& !Modifier.isAbstract(c.getModifiers()))
			{
				return c.asSubclass(SpecificationElement.class);
			}
		}
		catch (ClassNotFoundException e)
		{
		}
		return null;
	}

	/**
	 * Replaces each ${name} in the text with the value of that property of the context. A
	 * reference to a property the context does not have is left as it is; a null value gives an
	 * empty string.
	 */
	public String expandPropertyReferences(String text, PropertiedObject context)
	{
		if (text == null || context == null)
		{
			return text;
		}

		StringBuilder result = new StringBuilder();
		int index = 0;

		while (index < text.length())
		{
			int start = text.indexOf(REFERENCE_START, index);
			int end = start < 0 ? -1 : text.indexOf(REFERENCE_END, start + REFERENCE_START.length());

			if (end < 0)
			{
				break;
			}

			String name = text.substring(start + REFERENCE_START.length(), end);
			result.append(text, index, start);

			if (context.containsProperty(name))
			{
				Object value = context.getProperty(name);
				result.append(value == null ? "" : value.toString());
			}
			else
			{
				result.append(text, start, end + REFERENCE_END.length());
			}
			index = end + REFERENCE_END.length();
		}

		result.append(text.substring(index));
		return result.toString();
	}

	/**
	 * Finds the component a feature imports under the given context: the context is the
	 * ComponentImport's componentName, or its componentId when no name is given. Returns null when
	 * no import matches or the module or component is not loaded.
	 */
	public ComponentSpecification getComponentSpecification(ExtensionManagerImpl extensionManager, FeatureSpecification feature,
			String context)
	{
		XMLElement moduleImports = feature.getChildElement("ModuleImports");

		if (moduleImports == null)
		{
			return null;
		}

		Iterator<XMLElement> moduleImportIt = moduleImports.getChildElements("ModuleImport");

		while (moduleImportIt != null && moduleImportIt.hasNext())
		{
			XMLElement moduleImport = moduleImportIt.next();
			Iterator<XMLElement> componentImportIt = moduleImport.getChildElements("ComponentImport");

			while (componentImportIt != null && componentImportIt.hasNext())
			{
				XMLElement componentImport = componentImportIt.next();
				String componentID = componentImport.getStringAttribute("componentId");
				String contextID = componentImport.isAttributeSpecified("componentName") ? componentImport
						.getStringAttribute("componentName") : componentID;

				if (contextID != null && contextID.equals(context))
				{
					return findComponent(extensionManager.getModuleDescriptor(moduleImport.getStringAttribute("moduleId")),
							componentID);
				}
			}
		}
		return null;
	}

	private ComponentSpecification findComponent(ModuleDescriptor module, String componentID)
	{
		if (module == null || componentID == null)
		{
			return null;
		}

		Iterator<XMLElement> it = module.getModuleSpecification().getChildElements("Component");

		while (it != null && it.hasNext())
		{
			XMLElement component = it.next();

			if (componentID.equals(component.getIdentifier()))
			{
				return (ComponentSpecification) component;
			}
		}
		return null;
	}

	/**
	 * A new field name based on the given one that is not a field of the input data model: the
	 * base itself when it is free, else the base followed by "_1", "_2", ...
	 */
	public String generateFieldName(DataModelProvider dataModelProvider, String base)
	{
		DataModel dataModel = dataModelProvider == null ? null : dataModelProvider.getDataModel();

		if (dataModel == null || !dataModel.containsField(base))
		{
			return base;
		}

		int suffix = 1;
		while (dataModel.containsField(base + "_" + suffix))
		{
			suffix++;
		}
		return base + "_" + suffix;
	}
}
