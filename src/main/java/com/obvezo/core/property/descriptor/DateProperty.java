/*
 * Describes a Date-valued property whose text form uses one of three fixed patterns chosen by
 * value type. Three static, strict formatters are shared by all instances and by the static read
 * and write helpers. readValue and writeValue pass the instance's type to those helpers.
 * getDateFormat instead creates a new formatter on every call.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.DateValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Property descriptor for Date values.
 *
 */
public class DateProperty
  extends AbstractProperty
  implements DateValueDescriptor
{
  /**
   * Default date pattern.
   */
  public static final String DATE_PATTERN = "yyyy-MM-dd";
  /**
   * Default time pattern.
   */
  public static final String TIME_PATTERN = "HH:mm:ss";
  /**
   * Default timestamp pattern.
   */
  public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

  public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(DATE_PATTERN);
  public static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat(TIME_PATTERN);
  public static final SimpleDateFormat DATE_TIME_FORMATTER = new SimpleDateFormat(DATE_TIME_PATTERN);

  static
  {
    // Strict parsing rejects out-of-range fields: a month of 13 fails instead of rolling over into
    // the following year.
    DATE_FORMATTER.setLenient(false);
    TIME_FORMATTER.setLenient(false);
    DATE_TIME_FORMATTER.setLenient(false);
  }

  private ValueType valueType;

  public DateProperty(String name)
  {
    // The default is the time of construction; AbstractProperty.copy returns it unchanged, so
    // every getDefaultValue call returns this same Date object.
    super(name, new Date());
    this.valueType = ValueType.DATE;
  }

  public DateProperty(String name, Date date)
  {
    super(name, date);
    this.valueType = ValueType.DATE;
  }
  
  public DateProperty(String name, Date date, ValueType valueType)
  {
    super(name, date);
    this.valueType = valueType;
  }

  /**
   * {@inheritDoc}
   */
  public Class<?> getValueClass()
  {
    return Date.class;
  }

  /**
   * {@inheritDoc}
   */
  public ValueType getValueType()
  {
    return valueType;
  }

  /**
   * Returns the shared formatter for the given value type.
   */
  public static SimpleDateFormat getFormat(ValueType valueType)
  {
    if (valueType == ValueType.DATE)
      return DATE_FORMATTER;
    if (valueType == ValueType.TIME)
      return TIME_FORMATTER;
    // Every other type, including TIMESTAMP and null, uses the date-time pattern.
    return DATE_TIME_FORMATTER;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isValidValue(Object value)
  {
    return (value == null) || (value instanceof Date);
  }

  public static Date readDateValue(String value, ValueType valueType)
  {
    try
    {
      // DateFormat.parse(String) reads from the start of the text. Any failure, including null or
      // empty input, is caught and becomes null.
      return getFormat(valueType).parse(value);
    }
    catch (Exception e)
    {
      return null;
    }
  }
  
  public static String writeDateValue(Date date, ValueType valueType)
  {
    // Writing null gives "", and reading "" fails to parse and gives null, so a null date survives
    // a round trip.
    if (date == null)
      return "";
    return getFormat(valueType).format(date);
  }

  /**
   * {@inheritDoc}
   */
  public String writeValue(Object value)
  {
    return writeDateValue((Date)value, getValueType());
  }

  /**
   * {@inheritDoc}
   */
  public Object readValue(String value)
  {
    return readDateValue(value, getValueType());
  }

  /**
   * {@inheritDoc}
   */
  public DateFormat getDateFormat()
  {
    // Each formatter made here is new and keeps SimpleDateFormat's default lenient mode, unlike
    // the shared strict ones.
    switch (getValueType())
    {
      case DATE:      return new SimpleDateFormat(DATE_PATTERN);
      case TIME:      return new SimpleDateFormat(TIME_PATTERN);
      case TIMESTAMP: return new SimpleDateFormat(DATE_TIME_PATTERN);
    }
    return null;
  }
}
