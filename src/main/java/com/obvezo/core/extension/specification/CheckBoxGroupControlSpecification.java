package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * One check box per value of an enumeration set property, labels under enumResourceKey.
 * CheckBox children add panels to boxes.
 */
public class CheckBoxGroupControlSpecification extends AbstractSingleControlSpec
{
	public static final String ENUM_RESOURCE_KEY = "enumResourceKey";
	public static final String USE_SUB_PANEL = "useSubPanel";
	public static final String ROWS = "rows";
	public static final String LAYOUT_BY_ROW = "layoutByRow";

	/**
	 * Defaults are the boxes in one sub panel, laid out in one row.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ENUM_RESOURCE_KEY), new BooleanProperty(USE_SUB_PANEL, true),
		new IntegerProperty(ROWS, 1), new BooleanProperty(LAYOUT_BY_ROW, true) };

	private static final ItemGroup[] MULTIPLES = { new Group("CheckBox") };

	public CheckBoxGroupControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
