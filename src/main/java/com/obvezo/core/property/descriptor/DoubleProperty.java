package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * Property descriptor for Double values within inclusive bounds.
 */
public class DoubleProperty
  extends AbstractProperty
{
  private final double lowerBound;
  private final double upperBound;
  
  /**
   * Any finite double value is allowed.
   */
  public DoubleProperty(String name, double defaultValue)
  {
    this(name, -Double.MAX_VALUE, Double.MAX_VALUE, Double.valueOf(defaultValue));
  }
  
  /**
   * A null default means the property has no default value.
   */
  public DoubleProperty(String name, double lowerBound, double upperBound, Double defaultValue)
  {
    super(name, defaultValue);
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }
  
  public double getLowerBound()
  {
    return lowerBound;
  }
  
  public double getUpperBound()
  {
    return upperBound;
  }
  
  public Class getValueClass()
  {
    return Double.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.DOUBLE;
  }
  
  /**
   * Null is valid; a Double must lie within the bounds.
   */
  public boolean isValidValue(Object value)
  {
    if (value == null)
      return true;
    if (!(value instanceof Double))
      return false;
    double d = ((Double)value).doubleValue();
    return (d >= lowerBound) && (d <= upperBound);
  }
  
  /**
   * Surrounding blanks are ignored. Null, empty or non-numeric text gives null.
   */
  public static Double readDoubleValue(String value)
  {
    try
    {
      return Double.valueOf(value.trim());
    }
    catch (Exception e)
    {
      return null;
    }
  }
  
  /**
   * Uses Double.toString, so 37.4 is written "37.4". Null is written as the empty string.
   */
  public static String writeDoubleValue(Double value)
  {
    return (value == null ? "" : value.toString());
  }
  
  public Object readValue(String value)
  {
    return readDoubleValue(value);
  }
  
  public String writeValue(Object value)
  {
    return writeDoubleValue((Double)value);
  }
}
