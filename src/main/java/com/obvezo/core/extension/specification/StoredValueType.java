/*
 * Defines twelve fixed constants, each pairing a lower-case label with one framework ValueType.
 * The shared static counter gives each constant its position in declaration order as it is built,
 * and VALUES lists the constants in that same order. getStoredValueType maps back from a ValueType
 * by scanning VALUES.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.ValueType;

/**
 * Typesafe enum for the "valueType" attribute: one label per framework value type.
 */
public class StoredValueType extends CFEnum
{
	/**
	 * Ordinals follow declaration order, STRING 0 up to STRUCTURE 11.
	 */
	private static int count = 0;

	public static final StoredValueType STRING = new StoredValueType("string", ValueType.STRING);
	public static final StoredValueType ENCRYPTED_STRING = new StoredValueType("encryptedString", ValueType.ENCRYPTED_STRING);
	public static final StoredValueType FIELD_NAME = new StoredValueType("fieldName", ValueType.FIELD_NAME);
	public static final StoredValueType NEW_FIELD_NAME = new StoredValueType("newFieldName", ValueType.NEW_FIELD_NAME);
	public static final StoredValueType INTEGER = new StoredValueType("integer", ValueType.INTEGER);
	public static final StoredValueType DOUBLE = new StoredValueType("double", ValueType.DOUBLE);
	public static final StoredValueType BOOLEAN = new StoredValueType("boolean", ValueType.BOOLEAN);
	public static final StoredValueType DATE = new StoredValueType("date", ValueType.DATE);
	public static final StoredValueType TIME = new StoredValueType("time", ValueType.TIME);
	public static final StoredValueType TIMESTAMP = new StoredValueType("timestamp", ValueType.TIMESTAMP);
	public static final StoredValueType ENUM = new StoredValueType("enum", ValueType.ENUM);
	public static final StoredValueType STRUCTURE = new StoredValueType("structure", ValueType.STRUCTURE);

	/**
	 * The order here matches the declaration order above, so VALUES[i] is the constant built with
	 * count equal to i; for example, VALUES[5] is DOUBLE.
	 */
	public static final StoredValueType[] VALUES = { STRING, ENCRYPTED_STRING, FIELD_NAME, NEW_FIELD_NAME, INTEGER, DOUBLE,
		BOOLEAN, DATE, TIME, TIMESTAMP, ENUM, STRUCTURE };

	private final ValueType valueType;

	private StoredValueType(String name, ValueType valueType)
	{
		// Passes the current count to the superclass, then increments it, so STRING is built with
		// 0 and ENCRYPTED_STRING with 1.
		super(count, name);
		this.valueType = valueType;
		count++;
	}

	public ValueType getValueType()
	{
		return valueType;
	}

	/**
	 * Null for a null value type.
	 */
	public static StoredValueType getStoredValueType(ValueType valueType)
	{
		// Compares by identity (==) in a linear scan; for ValueType.DOUBLE, the entries STRING
		// through INTEGER fail, and DOUBLE is returned at index 5.
		for (StoredValueType value : VALUES)
		{
			if (value.valueType == valueType)
			{
				return value;
			}
		}
		// Reached when no constant holds the given ValueType object.
		return null;
	}
}
