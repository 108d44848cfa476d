package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * Property descriptor for String values. The text form is the value itself.
 */
public class StringProperty
  extends AbstractProperty
{
  /**
   * The default value is the empty string.
   */
  public StringProperty(String name)
  {
    this(name, "");
  }
  
  public StringProperty(String name, String defaultValue)
  {
    super(name, defaultValue);
  }
  
  public Class getValueClass()
  {
    return String.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.STRING;
  }
  
  /**
   * Null counts as valid, as for an absent value.
   */
  public boolean isValidValue(Object value)
  {
    return (value == null) || (value instanceof String);
  }
  
  public Object readValue(String value)
  {
    return value;
  }
  
  /**
   * Null is written as the empty string.
   */
  public String writeValue(Object value)
  {
    return (value == null ? "" : value.toString());
  }
}
