/*
 * Declares five attributes for a spinner control, each with a default used when the element leaves
 * it out.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;

/**
 * A spinner for a number, date or time property. The decimal digit limits apply to Double
 * properties only.
 */
public class SpinnerControlSpecification extends AbstractSingleControlSpec
{
	public static final String FORMAT_STYLE = "formatStyle";
	public static final String STEP_SIZE = "stepSize";
	public static final String COLUMNS = "columns";
	public static final String MIN_DECIMAL_DIGITS = "minDecimalDigits";
	public static final String MAX_DECIMAL_DIGITS = "maxDecimalDigits";

	/**
	 * An element that sets none of these gets formatStyle FormatStyle.DEFAULT, stepSize 1.0,
	 * columns 5, minDecimalDigits 0 and maxDecimalDigits 3, so by default a Double property allows
	 * between 0 and 3 decimal digits.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(FORMAT_STYLE, FormatStyle.VALUES, FormatStyle.DEFAULT),
		new DoubleProperty(STEP_SIZE, 1.0), new IntegerProperty(COLUMNS, 5), new IntegerProperty(MIN_DECIMAL_DIGITS, 0),
		new IntegerProperty(MAX_DECIMAL_DIGITS, 3) };

	public SpinnerControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
