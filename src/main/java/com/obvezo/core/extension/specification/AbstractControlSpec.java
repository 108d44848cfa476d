package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Base of the items of a Controls element (Menu, MenuItem, ToolbarItem). It adds nothing to the
 * UI element attributes.
 */
public abstract class AbstractControlSpec extends AbstractUIElement
{
	public AbstractControlSpec(SpecificationElement parent)
	{
		super(parent);
	}
}
