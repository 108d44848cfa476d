package com.obvezo.core.extension.specification;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.PropertyGroup;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.StringProperty;

/**
 * Attributes that declare a value (Property, Attribute, PropertyType): its stored type or a type
 * reference, list/keyed flags, default, resource keys and numeric bounds.
 */
public class ValueDeclarationProperties implements PropertyGroup
{
	public static final String VALUE_TYPE = "valueType";
	public static final String TYPE = "type";
	public static final String IS_LIST = "isList";
	public static final String IS_KEYED = "isKeyed";
	public static final String DEFAULT_VALUE = "defaultValue";
	public static final String DEFAULT_VALUE_KEY = "defaultValueKey";
	public static final String RESOURCE_KEY = "resourceKey";
	/**
	 * Numeric bounds, kept as text so one attribute serves integer and double values.
	 */
	public static final String MIN = "min";
	public static final String MAX = "max";

	private static final PropertyDescriptor[] PROPERTIES = {
		new EnumProperty(VALUE_TYPE, StoredValueType.VALUES, StoredValueType.STRING), new StringProperty(TYPE),
		new BooleanProperty(IS_LIST, false), new BooleanProperty(IS_KEYED, false),
		new StringProperty(DEFAULT_VALUE), new StringProperty(DEFAULT_VALUE_KEY), new StringProperty(RESOURCE_KEY),
		new StringProperty(MIN), new StringProperty(MAX) };

	private static ValueDeclarationProperties instance;

	private ValueDeclarationProperties()
	{
	}

	public static ValueDeclarationProperties getInstance()
	{
		if (instance == null)
		{
			instance = new ValueDeclarationProperties();
		}
		return instance;
	}

	public PropertyDescriptor[] getDescriptors()
	{
		return PROPERTIES;
	}

	/**
	 * Integer.MIN_VALUE when "min" is absent or not an integer.
	 */
	public int getMinInt(AbstractSpecificationElement spec)
	{
		return spec.getStringAttributeAsInt(MIN, Integer.MIN_VALUE);
	}

	public int getMaxInt(AbstractSpecificationElement spec)
	{
		return spec.getStringAttributeAsInt(MAX, Integer.MAX_VALUE);
	}

	/**
	 * -Double.MAX_VALUE when "min" is absent or not a number.
	 */
	public double getMinDouble(AbstractSpecificationElement spec)
	{
		return spec.getStringAttributeAsDouble(MIN, -Double.MAX_VALUE);
	}

	public double getMaxDouble(AbstractSpecificationElement spec)
	{
		return spec.getStringAttributeAsDouble(MAX, Double.MAX_VALUE);
	}
}
