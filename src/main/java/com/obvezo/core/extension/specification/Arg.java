package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.ValueType;

/**
 * One argument of an application condition: either a reference to a property by name, or a
 * literal value with its value type.
 */
public class Arg
{
	private final String propertyName;
	private final String value;
	private final ValueType valueType;

	public Arg(String propertyName)
	{
		this.propertyName = propertyName;
		this.value = null;
		this.valueType = null;
	}

	public Arg(String value, ValueType valueType)
	{
		this.propertyName = null;
		this.value = value;
		this.valueType = valueType;
	}

	public boolean isPropertyReference()
	{
		return propertyName != null;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	/**
	 * The literal text; null for a property reference.
	 */
	public String getValue()
	{
		return value;
	}

	public ValueType getValueType()
	{
		return valueType;
	}
}
