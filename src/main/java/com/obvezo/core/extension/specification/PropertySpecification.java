package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Implements this metanode's specification.
 */
public class PropertySpecification extends AbstractValueSpec
{
	/**
	 * Creates an instance of this specification based on the
	 * given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public PropertySpecification(SpecificationElement element)
	{
		// Adds nothing to the value base class, so every attribute comes from AbstractValueSpec.
		super(element);
	}
}
