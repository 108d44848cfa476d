package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Application details given to a feature by an app extension; no attributes are read yet.
 */
public class AppDetailsSpecification extends AbstractSpecificationElement
{
	public AppDetailsSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
