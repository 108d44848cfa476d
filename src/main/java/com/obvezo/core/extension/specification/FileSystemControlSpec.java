package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * Base of the file and directory chooser controls: a text box of "columns" characters with a
 * browse button, the FileBrowserProperties settings and a list of FileFilter elements.
 */
public abstract class FileSystemControlSpec extends AbstractSingleControlSpec
{
	public static final String COLUMNS = "columns";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(COLUMNS, 20) };

	private static final ItemGroup[] MULTIPLES = { new Group("FileFilter") };

	public FileSystemControlSpec(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineProperties(FileBrowserProperties.getInstance().getDescriptors());
		defineMultipleElementGroups(MULTIPLES);
	}
}
