/*
 * Describes a list of Boolean values whose default is always the empty list. Each item is
 * converted by BooleanProperty's static helpers, wrapped in anonymous ItemReader and ItemWriter
 * objects. The static factories and readBooleanListValue work without an instance. The protected
 * create methods feed the parent's cached reader and writer.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class BooleanListProperty
  extends AbstractCollectionProperty
{
  public BooleanListProperty(String name)
  {
    super(name, Collections.EMPTY_LIST);
  }
  
  public Class getItemClass()
  {
    return Boolean.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.BOOLEAN;
  }
  
  public static ItemReader createBooleanItemReader()
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        return BooleanProperty.readBooleanValue(value);
      }
    };
  }
  
  public static ItemWriter createBooleanItemWriter()
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        // Items must be Boolean; any other type fails on this cast.
        return BooleanProperty.writeBooleanValue((Boolean)value);
      }
    };
  }
  
  public static Collection readBooleanListValue(String separatedValueList)
  {
    // Builds a new reader on each call, unlike an instance's cached reader, and parses into a
    // fresh ArrayList.
    return ITEM_LIST_PARSER.parseItems(separatedValueList, new ArrayList(), createBooleanItemReader());
  }
  
  protected ItemReader createItemReader()
  {
    return createBooleanItemReader();
  }
  
  protected ItemWriter createItemWriter()
  {
    return createBooleanItemWriter();
  }
}
