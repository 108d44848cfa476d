package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A plain panel of controls and sub-panels; it adds nothing to AbstractPanelSpec.
 */
public class PropertiesPanelSpecification extends AbstractPanelSpec
{
	public PropertiesPanelSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
