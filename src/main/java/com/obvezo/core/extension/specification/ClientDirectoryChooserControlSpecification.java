package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Chooses a directory on the client machine.
 */
public class ClientDirectoryChooserControlSpecification extends FileSystemControlSpec
{
	public ClientDirectoryChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
