package com.obvezo.core.property.descriptor;

import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationDefinition;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Property whose value is a Set of CFEnum values of one enumeration, written as a list of labels,
 * e.g. "[flag nominal]".
 */
public class EnumSetProperty
  extends AbstractCollectionProperty
  implements EnumerationValueDescriptor
{
  private final EnumerationDefinition definition;
  
  /**
   * The default value is the empty set.
   */
  public EnumSetProperty(String name, CFEnum[] values)
  {
    this(name, new DefaultEnumerationDefinition(name, values), Collections.EMPTY_SET);
  }
  
  /**
   * The default collection is handed out as a Set.
   */
  public EnumSetProperty(String name, EnumerationDefinition definition, Collection defaultValue)
  {
    super(name, defaultValue);
    this.definition = definition;
  }
  
  public List<CFEnum> getEnumValues()
  {
    return definition.getEnumValues();
  }
  
  public String getResourceKey(CFEnum value)
  {
    return definition.getResourceKey(value);
  }
  
  /**
   * Keeps insertion order.
   */
  public Collection createEmptyCollection()
  {
    return new LinkedHashSet();
  }
  
  public Class getValueClass()
  {
    return Set.class;
  }
  
  public Class getItemClass()
  {
    return CFEnum.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.ENUM;
  }
  
  public static ItemReader createEnumItemReader(final List<CFEnum> values)
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        return EnumProperty.readEnumValue(ItemListParser.unquoteItem(value), values);
      }
    };
  }
  
  public static ItemWriter createEnumItemWriter()
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        return ItemListParser.quoteItem(EnumProperty.writeEnumValue((CFEnum)value));
      }
    };
  }
  
  /**
   * Parses a list of labels into a new Set. An unknown label is read as null; null text gives
   * the empty set.
   */
  public static Collection readEnumSetValue(String separatedValueList, List<CFEnum> values)
  {
    return ITEM_LIST_PARSER.parseItems(separatedValueList, new LinkedHashSet(), createEnumItemReader(values));
  }
  
  public Object readValue(String separatedValueList)
  {
    return ITEM_LIST_PARSER.parseItems(separatedValueList, createEmptyCollection(), getItemReader());
  }
  
  protected ItemReader createItemReader()
  {
    return createEnumItemReader(getEnumValues());
  }
  
  protected ItemWriter createItemWriter()
  {
    return createEnumItemWriter();
  }
}
