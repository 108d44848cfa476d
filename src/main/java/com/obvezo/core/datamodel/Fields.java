package com.obvezo.core.datamodel;

import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.StorageType;

import java.util.Date;

/**
 * Helpers for working with data model fields.
 */
public class Fields
{
	private Fields()
	{
	}

	/**
	 * Converts text to a value of the field's storage type: Integer for integer, Double for real and
	 * Date for date, time and timestamp (in the DateProperty formats). String fields, fields of
	 * unknown storage and text that does not parse give the text unchanged.
	 * 
	 * @param text the text to convert
	 * @param field the field whose storage type applies
	 * @return the converted value, or the text itself
	 */
	public static Object toFieldValue(String text, Field field)
	{
		StorageType storage = field.getFieldStorage();
		if (text == null || storage == null)
		{
			return text;
		}
		try
		{
			switch (storage)
			{
				case integer:
					return Integer.valueOf(text.trim());
				case real:
					return Double.valueOf(text.trim());
				case date:
					return toDate(text, ValueType.DATE);
				case time:
					return toDate(text, ValueType.TIME);
				case timestamp:
					return toDate(text, ValueType.TIMESTAMP);
				default:
					return text;
			}
		}
		catch (NumberFormatException e)
		{
			return text;
		}
	}

	private static Object toDate(String text, ValueType valueType)
	{
		Date date = DateProperty.readDateValue(text.trim(), valueType);
		return date == null ? text : date;
	}
}
