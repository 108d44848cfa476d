package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;

/**
 * Chooses a file on the server, through the application.
 */
public class ServerFileChooserControlSpecification extends FileSystemControlSpec
{
	public ServerFileChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);
	}
}
