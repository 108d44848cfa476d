package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Base of the panels: a UI element whose children are the controls and panels of
 * PanelChildGroup.
 */
public abstract class AbstractPanelSpec extends AbstractUIElement
{
	public AbstractPanelSpec(SpecificationElement parent)
	{
		super(parent);

		defineSingletonElementGroups(PanelChildGroup.getInstance().getSingletons());
		defineMultipleElementGroups(PanelChildGroup.getInstance().getMultiples());
	}
}
