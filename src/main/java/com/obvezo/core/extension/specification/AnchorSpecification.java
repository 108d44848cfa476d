package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A named place in a panel where an application extension can insert its own controls. It is
 * built as a panel of whatever children it holds.
 */
public class AnchorSpecification extends AbstractPanelSpec
{
	public AnchorSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
