/*
 * Describes a list of Date items whose text form depends on a value type. The type is DATE unless
 * the two-argument constructor sets TIME or TIMESTAMP. The reader and writer closures capture that
 * type and delegate to DateProperty, which picks the matching pattern. The create methods read
 * getValueType when the parent first asks for them, and the parent caches the result.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class DateListProperty
  extends AbstractCollectionProperty
{
  /**
   * The initializer runs before the second constructor's body, so only the one-argument
   * constructor keeps DATE.
   */
  private ValueType valueType = ValueType.DATE;
  
  public DateListProperty(String name)
  {
    super(name, Collections.EMPTY_LIST);
  }
  
  public DateListProperty(String name, ValueType valueType)
  {
    super(name, Collections.EMPTY_LIST);
    this.valueType = valueType;
  }
  
  public Class<?> getItemClass()
  {
    return Date.class;
  }
  
  public ValueType getValueType()
  {
    return valueType;
  }
  
  public static ItemReader createDateItemReader(final ValueType valueType)
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        // DateProperty yields null for text that does not parse with the pattern for this type.
        return DateProperty.readDateValue(value, valueType);
      }
    };
  }
  
  public static ItemWriter createDateItemWriter(final ValueType valueType)
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        // A null item is written as an empty string.
        return DateProperty.writeDateValue((Date)value, valueType);
      }
    };
  }
  
  public static Collection<?> readDateListValue(String separatedValueList, ValueType valueType)
  {
    return ITEM_LIST_PARSER.parseItems(
      separatedValueList, 
      new ArrayList(), 
      createDateItemReader(valueType));
  }
  
  protected ItemReader createItemReader()
  {
    return createDateItemReader(getValueType());
  }
  
  protected ItemWriter createItemWriter()
  {
    return createDateItemWriter(getValueType());
  }
}
