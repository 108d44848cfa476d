package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * The rows and columns attributes that size text areas, lists and tables (5 rows by 20 columns
 * unless specified).
 */
public class RowColumnProperties implements PropertyGroup
{
	public static final String ROWS = "rows";
	public static final String COLUMNS = "columns";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(ROWS, 5), new IntegerProperty(COLUMNS, 20) };

	private static RowColumnProperties instance;

	private RowColumnProperties()
	{
	}

	public static RowColumnProperties getInstance()
	{
		if (instance == null)
		{
			instance = new RowColumnProperties();
		}
		return instance;
	}

	public PropertyDescriptor[] getDescriptors()
	{
		return PROPERTIES;
	}
}
