/*
 * Describes a list of Double values whose default is always the empty list. Each item is converted
 * by DoubleProperty's static helpers, wrapped in anonymous ItemReader and ItemWriter objects. The
 * static factories and readDoubleListValue work without an instance. The protected create methods
 * feed the parent's cached reader and writer.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class DoubleListProperty
  extends AbstractCollectionProperty
{
  public DoubleListProperty(String name)
  {
    super(name, Collections.EMPTY_LIST);
  }
  
  public Class getItemClass()
  {
    return Double.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.DOUBLE;
  }
  
  public static ItemReader createDoubleItemReader()
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        return DoubleProperty.readDoubleValue(value);
      }
    };
  }
  
  public static ItemWriter createDoubleItemWriter()
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        // Items must be Double; an Integer or any other type fails on this cast.
        return DoubleProperty.writeDoubleValue((Double)value);
      }
    };
  }
  
  public static Collection readDoubleListValue(String separatedValueList)
  {
    // Builds a new reader on each call and parses into a fresh ArrayList, separate from any
    // instance's cached reader.
    return ITEM_LIST_PARSER.parseItems(separatedValueList, new ArrayList(), createDoubleItemReader());
  }
  
  protected ItemReader createItemReader()
  {
    return createDoubleItemReader();
  }
  
  protected ItemWriter createItemWriter()
  {
    return createDoubleItemWriter();
  }
}
