package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Root of a module specification (module.xml). It holds one ModuleDetails element and any number
 * of Component elements.
 */
public class ModuleSpecification extends AbstractSpecificationRoot
{
	public static final String MODULE = "MODULE";

	public static final ItemGroup MODULE_DETAILS = new Group("ModuleDetails");

	private static final ItemGroup[] SINGLETONS = { MODULE_DETAILS };

	private static final ItemGroup[] MULTIPLES = { new Group("Component") };

	public ModuleSpecification(SpecificationElement parent)
	{
		super(parent);
		defineSingletonElementGroups(SINGLETONS);
		defineMultipleElementGroups(MULTIPLES);
	}

	/**
	 * Formed like an extension ID: provider tag and module id joined by a dot. ModuleImport
	 * elements name a module by this ID.
	 */
	@Override
	public String getSpecificationRootID()
	{
		ModuleDetailsSpecification details = (ModuleDetailsSpecification) getChildElement(MODULE_DETAILS);
		return details.getProviderTag() + "." + details.getID();
	}
}
