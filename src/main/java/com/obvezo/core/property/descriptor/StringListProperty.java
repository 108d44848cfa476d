package com.obvezo.core.property.descriptor;

import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collections;

/**
 * List of String values. Items that hold blanks, quotes or list brackets are written in double
 * quotes (see ItemListParser.quoteItem), so the items a b and c are written ["a b" c].
 */
public class StringListProperty
  extends AbstractCollectionProperty
{
  public StringListProperty(String name)
  {
    super(name, Collections.EMPTY_LIST);
  }
  
  public Class getItemClass()
  {
    return String.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.STRING;
  }
  
  public static ItemReader createStringItemReader()
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        return ItemListParser.unquoteItem(value);
      }
    };
  }
  
  public static ItemWriter createStringItemWriter()
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        return ItemListParser.quoteItem((String)value);
      }
    };
  }
  
  protected ItemReader createItemReader()
  {
    return createStringItemReader();
  }
  
  protected ItemWriter createItemWriter()
  {
    return createStringItemWriter();
  }
}
