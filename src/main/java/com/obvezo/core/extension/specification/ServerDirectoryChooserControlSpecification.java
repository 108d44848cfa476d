package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Chooses a directory on the server, through the application.
 */
public class ServerDirectoryChooserControlSpecification extends FileSystemControlSpec
{
	public ServerDirectoryChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
