package com.obvezo.core.property.descriptor;

import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Property whose value is a Map of String keys to Structures of one definition. The text form is
 * a list that alternates keys and structures, "[key1 structure1 key2 structure2]", each item
 * quoted as in a string list.
 */
public class StructureMapProperty
  extends AbstractProperty
  implements StructureValueDescriptor
{
  private final StructureDefinition structureDefinition;
  
  public StructureMapProperty(String name, StructureDefinition structureDefinition)
  {
    super(name, Collections.EMPTY_MAP);
    this.structureDefinition = structureDefinition;
  }
  
  public StructureDefinition getStructureDefinition()
  {
    return structureDefinition;
  }
  
  /**
   * Keeps insertion order.
   */
  public Map createEmptyMap()
  {
    return new LinkedHashMap();
  }
  
  public boolean isMap()
  {
    return true;
  }
  
  public Class getValueClass()
  {
    return Map.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.STRUCTURE;
  }
  
  /**
   * Null and non-maps are invalid; every key must be a String and every value a Structure.
   */
  public boolean isValidValue(Object value)
  {
    if (!(value instanceof Map))
      return false;
    for (Object entry : ((Map)value).entrySet())
    {
      Map.Entry e = (Map.Entry)entry;
      if (!(e.getKey() instanceof String) || !(e.getValue() instanceof Structure))
        return false;
    }
    return true;
  }
  
  /**
   * Returns a new map with the same entries; keys and structures are shared.
   */
  public Object copy(Object value)
  {
    Map map = createEmptyMap();
    map.putAll((Map)value);
    return map;
  }
  
  public Object readValue(String value)
  {
    ItemReader textReader = new ItemReader()
    {
      public Object readValue(String item)
      {
        return ItemListParser.unquoteItem(item);
      }
    };
    List items = (List)AbstractCollectionProperty.ITEM_LIST_PARSER.parseItems(value, new ArrayList(), textReader);
    Map map = createEmptyMap();
    for (int i = 0; i + 1 < items.size(); i += 2)
    {
      map.put(items.get(i), DefaultStructure.readStructure((String)items.get(i + 1), structureDefinition));
    }
    return map;
  }
  
  public String writeValue(Object value)
  {
    List items = new ArrayList();
    for (Iterator i = ((Map)value).entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry)i.next();
      items.add(entry.getKey());
      items.add(DefaultStructure.writeStructure((Structure)entry.getValue(), structureDefinition));
    }
    ItemWriter textWriter = new ItemWriter()
    {
      public String writeValue(Object item)
      {
        return ItemListParser.quoteItem((String)item);
      }
    };
    return AbstractCollectionProperty.writeCollectionValue(items, textWriter);
  }
}
