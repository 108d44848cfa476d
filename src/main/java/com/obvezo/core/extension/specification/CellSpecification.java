/*
 * Describes one entry of a layout grid, read through the inherited property machinery as three
 * integer attributes; a cell that leaves any of them out falls back to that attribute's default.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * One entry of a layout's grid map: a row, a column and a width in columns.
 */
public class CellSpecification extends AbstractSpecificationElement
{
	public static final String ROW = "row";
	public static final String COLUMN = "column";
	public static final String WIDTH = "width";

	/**
	 * The second argument of each IntegerProperty is its default, so a bare cell sits at row 0,
	 * column 0 and spans one column.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(ROW, 0), new IntegerProperty(COLUMN, 0), new IntegerProperty(WIDTH, 1) };

	public CellSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}

	/**
	 * intValue() unboxes the attribute, so each getter relies on it having a value, from the file
	 * or the default.
	 */
	public int getRow()
	{
		return getIntegerAttribute(ROW).intValue();
	}

	public int getColumn()
	{
		return getIntegerAttribute(COLUMN).intValue();
	}

	public int getWidth()
	{
		return getIntegerAttribute(WIDTH).intValue();
	}
}
