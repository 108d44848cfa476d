/*
 * Describes a property whose values are CFEnum members of an EnumerationDefinition's value list.
 * Every constructor funnels into the four-argument one, and the default falls back to the first
 * listed value. That constructor rejects a default outside the list. Values are written as their
 * label and read back by CFEnum.valueOf over the same list, with failures giving null.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.EnumPropertyDescriptor;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationDefinition;
import com.obvezo.framework.common.core.ValueType;

import java.util.List;

public class EnumProperty
  extends AbstractProperty
  implements EnumPropertyDescriptor
{
  private EnumerationDefinition definition;

  public EnumProperty(String name, CFEnum[] values)
  {
    // An empty array fails here with ArrayIndexOutOfBoundsException before any definition is
    // built.
    this(name, new DefaultEnumerationDefinition(name, values), values[0]);
  }

  public EnumProperty(String name, EnumerationDefinition definition)
  {
    this(name, definition, definition.getEnumValues().get(0));
  }
  
  public EnumProperty(String name, CFEnum[] values, CFEnum defaultValue)
  {
    this(name, new DefaultEnumerationDefinition(name, values), defaultValue);
  }
  
  public EnumProperty(String name, EnumerationDefinition definition, CFEnum defaultValue)
  {
    super(name, defaultValue);
    // Must be set before isValidValue runs, because that check reads the definition.
    this.definition = definition;
    // A null default also fails, since instanceof is false for null.
    if (!isValidValue(defaultValue))
      throw new IllegalArgumentException();
  }
  
  /**
   * {@inheritDoc}
   */
  public List getValues()
  {
    return definition.getEnumValues();
  }

  /**
   * {@inheritDoc}
   */
  public List<CFEnum> getEnumValues()
  {
    return definition.getEnumValues();
  }

  /**
   * {@inheritDoc}
   */
  public String getResourceKey(CFEnum value)
  {
    return definition.getResourceKey(value);
  }
  
  /**
   * {@inheritDoc}
   */
  public Class getValueClass()
  {
    return CFEnum.class;
  }

  /**
   * {@inheritDoc}
   */
  public ValueType getValueType()
  {
    return ValueType.ENUM;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isValidValue(Object value)
  {
    // Membership uses the list's contains, so it follows CFEnum equality.
    return (value instanceof CFEnum) && definition.getEnumValues().contains(value);
  }

  public static CFEnum readEnumValue(String value, List<CFEnum> values)
  {
    try
    {
      // Any exception from the lookup, such as one caused by text matching no member, becomes
      // null.
      return CFEnum.valueOf(value, values);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public static String writeEnumValue(CFEnum value)
  {
    // null is written as "", the same empty text the other descriptors use for a missing value.
    return (value == null ? "" : value.getLabel());
  }

  /**
   * {@inheritDoc}
   */
  public String writeValue(Object value)
  {
    return writeEnumValue((CFEnum)value);
  }

  /**
   * {@inheritDoc}
   */
  public Object readValue(String value)
  {
    return readEnumValue(value, getEnumValues());
  }
}
