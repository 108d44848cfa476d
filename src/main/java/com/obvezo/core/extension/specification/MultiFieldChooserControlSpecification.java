package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A list of chosen input fields, sized by rows and columns, with a dialog to choose them among the
 * fields that pass the field filters.
 */
public class MultiFieldChooserControlSpecification extends AbstractFieldChooserControlSpecification
{
	public MultiFieldChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(RowColumnProperties.getInstance().getDescriptors());
	}
}
