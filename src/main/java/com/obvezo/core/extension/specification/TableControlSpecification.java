package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerListProperty;
import com.obvezo.core.property.descriptor.StringProperty;

import java.util.List;

/**
 * An XML spec consists of:
 * 
 * <tr> <TD>columnWidths</td> <td>Integer list of the column widths, in pixels</td> <td>optional,
 * defaults to sizing by content</td> </tr>
 * <tr> <TD>allowRowReorder</td> <td>Boolean of whether to allow reordering of rows</td> <td>optional,
 * defaults to false</td> </tr>
 * <tr> <TD>columnResourceKey</td> <td>The resource key for the column headings</td> </tr>
 * <tr> <TD>newButtonResourceKey</td> <td>The resource key for the add button's title</td> <td>optional</td> </tr>
 * Row/column and structure map properties are also supported.
 */
public class TableControlSpecification extends AbstractSingleControlSpec
{
	public static final String COLUMN_TITLE_KEY = "columnTitleKey";
	public static final String COLUMN_RESOURCE_KEY = "columnResourceKey";
	public static final String SHOW_NEW_BUTTON = "showNewButton";
	public static final String SHOW_DELETE_BUTTON = "showDeleteButton";
	public static final String NEW_BUTTON_RESOURCE_KEY = "newButtonResourceKey";
	public static final String ALLOW_ROW_REORDER = "allowRowReorder";
	public static final String COLUMN_WIDTHS = "columnWidths";

	/**
	 * Properties used to define this node.
	 */
	private static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { new StringProperty(COLUMN_TITLE_KEY),
		new StringProperty(COLUMN_RESOURCE_KEY), new BooleanProperty(SHOW_NEW_BUTTON, true), new BooleanProperty(SHOW_DELETE_BUTTON, true),
		new StringProperty(NEW_BUTTON_RESOURCE_KEY), new BooleanProperty(ALLOW_ROW_REORDER, false), new IntegerListProperty(COLUMN_WIDTHS) };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public TableControlSpecification(SpecificationElement element)
	{
		super(element);
		defineProperties(PROPERTIES);
		defineProperties(RowColumnProperties.getInstance().getDescriptors());
		defineProperties(StructureMapProperties.getInstance().getDescriptors());
	}

	/**
	 * @return Returns an integer array containing the widths (in pixels) of
	 *         each column in the table, or null if no "columnWidths" property
	 *         was specified (and the column should be sized based on its
	 *         content)
	 */
	@SuppressWarnings("unchecked")
	public int[] getColumnWidths()
	{
		int[] retVal = null;
		// Returns null when the attribute is absent, so callers size columns by content. An empty
		// list gives an empty array, not null.
		if (isAttributeSpecified(COLUMN_WIDTHS))
		{
			// Get the widths from the spec
			List<Number> widths = (List<Number>) this.getCollectionAttribute(COLUMN_WIDTHS);
			retVal = new int[widths.size()];
			int i = 0;

			// If there were widths specified for any columns, copy these values
			// into the array
			for (Number val : widths)
			{
				// intValue truncates any fraction, so a width of 80.7 becomes 80 pixels.
				retVal[i++] = val.intValue();
			}
		}

		return retVal;
	}
}
