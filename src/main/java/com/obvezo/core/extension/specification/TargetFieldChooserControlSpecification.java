package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A target list of a FieldAllocatorPanel, filled from the source browser with an arrow button.
 * maxFields -1 means no limit; copyFields leaves moved fields in the source list.
 */
public class TargetFieldChooserControlSpecification extends AbstractFieldChooserControlSpecification
{
	public static final String ARROW_BUTTON_ALIGNMENT = "arrowButtonAlignment";
	public static final String ARROW_BUTTON_ORIENTATION = "arrowButtonOrientation";
	public static final String COPY_FIELDS = "copyFields";
	public static final String MAX_FIELDS = "maxFields";

	/**
	 * The arrow attributes hold ArrowButtonAlignment / ArrowButtonOrientation names. An unset
	 * alignment centres the button; the orientation defaults to right.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(ARROW_BUTTON_ALIGNMENT),
		new StringProperty(ARROW_BUTTON_ORIENTATION, ArrowButtonOrientation.right.name()), new BooleanProperty(COPY_FIELDS, false),
		new IntegerProperty(MAX_FIELDS, -1) };

	public TargetFieldChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}

	/**
	 * @return the alignment, or null when none is specified
	 */
	public ArrowButtonAlignment getArrowButtonAlignment()
	{
		return isAttributeSpecified(ARROW_BUTTON_ALIGNMENT) ? ArrowButtonAlignment.valueOf(getStringAttribute(ARROW_BUTTON_ALIGNMENT)) : null;
	}

	public ArrowButtonOrientation getArrowButtonOrientation()
	{
		return ArrowButtonOrientation.valueOf(getStringAttribute(ARROW_BUTTON_ORIENTATION));
	}

	public boolean isCopyFields()
	{
		return getBooleanAttribute(COPY_FIELDS).booleanValue();
	}

	public int getMaxFields()
	{
		return getIntegerAttribute(MAX_FIELDS).intValue();
	}
}
