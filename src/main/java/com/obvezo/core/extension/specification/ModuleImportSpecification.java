/*
 * Defines a "moduleId" string attribute and a repeatable group of "ComponentImport" children, both
 * registered in the constructor; it exposes no getters.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Imports components of the module whose ID is "moduleId".
 */
public class ModuleImportSpecification extends AbstractSpecificationElement
{
	public static final String MODULE_ID = "moduleId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(MODULE_ID) };

	/**
	 * Only children named exactly "ComponentImport" match, via Group.containsName.
	 */
	private static final ItemGroup[] MULTIPLES = { new Group("ComponentImport") };

	public ModuleImportSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
