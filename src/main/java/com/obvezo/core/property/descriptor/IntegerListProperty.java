/*
 * Describes a property whose value is an Integer list, empty by default, and supplies the item
 * reader and writer used to turn each item to and from text through IntegerProperty's static
 * converters.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collections;

/**
 * List of Integer values, written as "[1 2 3]".
 */
public class IntegerListProperty
  extends AbstractCollectionProperty
{
  public IntegerListProperty(String name)
  {
    super(name, Collections.EMPTY_LIST);
  }
  
  public Class getItemClass()
  {
    return Integer.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.INTEGER;
  }
  
  public static ItemReader createIntegerItemReader()
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        // Blanks are trimmed; text that is not an integer reads as null rather than throwing.
        return IntegerProperty.readIntegerValue(value);
      }
    };
  }
  
  public static ItemWriter createIntegerItemWriter()
  {
    // Items skip quoteItem, since an Integer's text holds no blank, quote or bracket.
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        // The cast assumes every item is an Integer.
        return IntegerProperty.writeIntegerValue((Integer)value);
      }
    };
  }
  
  protected ItemReader createItemReader()
  {
    return createIntegerItemReader();
  }
  
  protected ItemWriter createItemWriter()
  {
    return createIntegerItemWriter();
  }
}
