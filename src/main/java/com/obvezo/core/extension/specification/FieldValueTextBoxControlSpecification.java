package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * A text box for a value of the field chosen in the control named by fieldControl.
 */
public class FieldValueTextBoxControlSpecification extends AbstractSingleControlSpec
{
	public static final String COLUMNS = "columns";
	public static final String FIELD_CONTROL = "fieldControl";

	private static final PropertyDescriptor[] PROPERTIES = { new IntegerProperty(COLUMNS, 20), new StringProperty(FIELD_CONTROL) };

	public FieldValueTextBoxControlSpecification(SpecificationElement parent)
	{
		super(parent);

		defineProperties(PROPERTIES);
	}
}
