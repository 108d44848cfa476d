package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A drop-down list of the values of the field chosen in the control named by fieldControl.
 * editable lets other values be typed, showLabels lists value labels too, and validate marks a
 * value outside the list.
 */
public class SingleFieldValueChooserControlSpecification extends AbstractSingleControlSpec
{
	public static final String FIELD_CONTROL = "fieldControl";
	public static final String COLUMNS = "columns";
	public static final String EDITABLE = "editable";
	public static final String SHOW_LABELS = "showLabels";
	public static final String VALIDATE = "validate";

	private static final PropertyDescriptor[] PROPERTIES = { new StringProperty(FIELD_CONTROL), new IntegerProperty(COLUMNS, 20),
		new BooleanProperty(EDITABLE, true), new BooleanProperty(SHOW_LABELS, true), new BooleanProperty(VALIDATE, true) };

	public SingleFieldValueChooserControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}

	public boolean isEditable()
	{
		return getBooleanAttribute(EDITABLE).booleanValue();
	}

	public boolean showLabels()
	{
		return getBooleanAttribute(SHOW_LABELS).booleanValue();
	}

	public boolean isValidate()
	{
		return getBooleanAttribute(VALIDATE).booleanValue();
	}
}
