package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

/**
 * Define a set of property transformations.
 */
public class PropertyMapSpecification extends AbstractSpecificationElement
{	
	/**
	 * Children of this group may repeat, and each must be named as one of these four transforms.
	 * The group is public so other code can match child names against it.
	 */
	public static final ItemGroup TRANSFORMS = new Group(new String[] { "CopyProperty", "OverrideProperty", "ScaleProperty", "AsListProperty" });
	
	/**
	 * A list of the multiple elements of this specification.
	 */
	private static final ItemGroup[] MULTIPLES = new ItemGroup[] { TRANSFORMS };

	/**
	 * Creates an instance of this specification based on the
	 * given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public PropertyMapSpecification(SpecificationElement element)
	{
		super(element);
		// Transforms are registered only as a repeatable group. This element defines no attributes
		// of its own.
		defineMultipleElementGroups(MULTIPLES);
	}
}
