package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Edits a structure (or structure map) property through a panel of controls, its children, each
 * bound to one attribute of the structure.
 */
public class StructurePanelControlSpecification extends AbstractSingleControlSpec
{
	public StructurePanelControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(StructureMapProperties.getInstance().getDescriptors());
		defineSingletonElementGroups(PanelChildGroup.getInstance().getSingletons());
		defineMultipleElementGroups(PanelChildGroup.getInstance().getMultiples());
	}
}
