package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Capabilities of a module component; no attributes are read yet.
 */
public class CapabilitiesSpecification extends AbstractSpecificationElement
{
	public CapabilitiesSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
