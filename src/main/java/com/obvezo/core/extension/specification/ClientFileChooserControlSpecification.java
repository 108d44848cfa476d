package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Chooses a file on the client machine.
 */
public class ClientFileChooserControlSpecification extends FileSystemControlSpec
{
	public ClientFileChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
