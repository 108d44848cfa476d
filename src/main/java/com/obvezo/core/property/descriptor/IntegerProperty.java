package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * Property descriptor for Integer values within inclusive bounds.
 */
public class IntegerProperty
  extends AbstractProperty
{
  private final int lowerBound;
  private final int upperBound;
  
  /**
   * Any int value is allowed.
   */
  public IntegerProperty(String name, int defaultValue)
  {
    this(name, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.valueOf(defaultValue));
  }
  
  /**
   * Values from lowerBound upward are allowed, with defaultValue as the default.
   */
  public IntegerProperty(String name, int lowerBound, int defaultValue)
  {
    this(name, lowerBound, Integer.MAX_VALUE, Integer.valueOf(defaultValue));
  }
  
  /**
   * A null default means the property has no default value.
   */
  public IntegerProperty(String name, int lowerBound, int upperBound, Integer defaultValue)
  {
    super(name, defaultValue);
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }
  
  public int getLowerBound()
  {
    return lowerBound;
  }
  
  public int getUpperBound()
  {
    return upperBound;
  }
  
  public Class getValueClass()
  {
    return Integer.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.INTEGER;
  }
  
  /**
   * Null is valid; an Integer must lie within the bounds.
   */
  public boolean isValidValue(Object value)
  {
    if (value == null)
      return true;
    if (!(value instanceof Integer))
      return false;
    int i = ((Integer)value).intValue();
    return (i >= lowerBound) && (i <= upperBound);
  }
  
  /**
   * Surrounding blanks are ignored. Null, empty or non-integer text gives null.
   */
  public static Integer readIntegerValue(String value)
  {
    try
    {
      return Integer.valueOf(value.trim());
    }
    catch (Exception e)
    {
      return null;
    }
  }
  
  /**
   * Null is written as the empty string.
   */
  public static String writeIntegerValue(Integer value)
  {
    return (value == null ? "" : value.toString());
  }
  
  public Object readValue(String value)
  {
    return readIntegerValue(value);
  }
  
  public String writeValue(Object value)
  {
    return writeIntegerValue((Integer)value);
  }
}
