package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Radio buttons for an enumeration property (one per value, labels under enumResourceKey) or a
 * Boolean property (a true and a false button). RadioButton children add panels to buttons.
 */
public class RadioButtonGroupControlSpecification extends AbstractSingleControlSpec
{
	public static final String ENUM_RESOURCE_KEY = "enumResourceKey";
	public static final String USE_SUB_PANEL = "useSubPanel";
	public static final String ROWS = "rows";
	public static final String LAYOUT_BY_ROW = "layoutByRow";
	public static final String TRUE_RESOURCE_KEY = "trueResourceKey";
	public static final String FALSE_RESOURCE_KEY = "falseResourceKey";
	public static final String TRUE_FIRST = "trueFirst";

	/**
	 * Defaults are the buttons in one sub panel, laid out in one row, with true first.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ENUM_RESOURCE_KEY), new BooleanProperty(USE_SUB_PANEL, true),
		new IntegerProperty(ROWS, 1), new BooleanProperty(LAYOUT_BY_ROW, true), new StringProperty(TRUE_RESOURCE_KEY),
		new StringProperty(FALSE_RESOURCE_KEY), new BooleanProperty(TRUE_FIRST, true) };

	private static final ItemGroup[] MULTIPLES = { new Group("RadioButton") };

	public RadioButtonGroupControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
		defineMultipleElementGroups(MULTIPLES);
	}
}
