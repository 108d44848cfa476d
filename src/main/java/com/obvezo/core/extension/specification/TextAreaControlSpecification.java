package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * A multi-line text area sized by rows and columns.
 */
public class TextAreaControlSpecification extends AbstractSingleControlSpec
{
	public TextAreaControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(RowColumnProperties.getInstance().getDescriptors());
	}
}
