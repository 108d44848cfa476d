/*
 * Declares a string anchorId attribute and takes the repeatable child groups that panels share, so
 * the inserted children can be any of those panel elements.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Panel components to add at the Anchor with id "anchorId" in the feature's panels.
 */
public class PropertiesPanelInsertSpecification extends AbstractSpecificationElement
{
	public static final String ANCHOR_ID = "anchorId";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ANCHOR_ID) };

	public PropertiesPanelInsertSpecification(SpecificationElement parent)
	{
		super(parent);
		defineProperties(PROPERTIES);
		// Only the multiple groups from PanelChildGroup are taken here, not its singletons, unlike
		// StructurePanelControlSpecification, which defines both.
		defineMultipleElementGroups(PanelChildGroup.getInstance().getMultiples());
	}

	public String getAnchorId()
	{
		return getStringAttribute(ANCHOR_ID);
	}
}
