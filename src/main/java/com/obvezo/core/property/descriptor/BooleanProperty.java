package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * Property descriptor for Boolean values, written as "true" or "false".
 */
public class BooleanProperty
  extends AbstractProperty
{
  /**
   * The default value is false.
   */
  public BooleanProperty(String name)
  {
    this(name, false);
  }
  
  public BooleanProperty(String name, boolean defaultValue)
  {
    super(name, Boolean.valueOf(defaultValue));
  }
  
  public Class getValueClass()
  {
    return Boolean.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.BOOLEAN;
  }
  
  public boolean isValidValue(Object value)
  {
    return (value == null) || (value instanceof Boolean);
  }
  
  /**
   * "true" and "false" in any case, blanks around them ignored; anything else, null included,
   * gives null.
   */
  public static Boolean readBooleanValue(String value)
  {
    if (value == null)
      return null;
    String text = value.trim();
    if (text.equalsIgnoreCase("true"))
      return Boolean.TRUE;
    if (text.equalsIgnoreCase("false"))
      return Boolean.FALSE;
    return null;
  }
  
  /**
   * Null is written as the empty string.
   */
  public static String writeBooleanValue(Boolean value)
  {
    return (value == null ? "" : value.toString());
  }
  
  public Object readValue(String value)
  {
    return readBooleanValue(value);
  }
  
  public String writeValue(Object value)
  {
    return writeBooleanValue((Boolean)value);
  }
}
