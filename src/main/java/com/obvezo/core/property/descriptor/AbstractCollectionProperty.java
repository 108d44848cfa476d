/*
 * Describes properties whose value is a collection of items that must all be instances of
 * getItemClass, and converts them to and from a bracketed text list. Subclasses supply a per-item
 * reader and writer through createItemReader and createItemWriter. getItemReader and getItemWriter
 * build each one on first use and keep it in a field. readValue hands the text, a new ArrayList
 * and the reader to the shared parser. writeValue joins the written items inside the brackets.
 * copy always builds a fresh collection, so defaults handed out are never shared.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.CollectionPropertyDescriptor;
import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractCollectionProperty
  extends AbstractProperty
  implements CollectionPropertyDescriptor
{
  public static final String LIST_START_TOKEN = "[";
  public static final String LIST_END_TOKEN = "]";
  /**
   * Static and built with the same bracket tokens as the constants above, so every subclass parses
   * with one shared parser.
   */
  protected static final ItemListParser ITEM_LIST_PARSER = ItemListParser.newItemListParser("[", "]");
  
  private ItemReader itemReader;
  private ItemWriter itemWriter;
  
  public AbstractCollectionProperty(String name)
  {
    // The default is the shared immutable empty list, but getDefaultValue passes it through copy,
    // so callers get a new modifiable ArrayList.
    super(name, Collections.EMPTY_LIST);
  }
  
  public AbstractCollectionProperty(String name, Object defaultValue)
  {
    super(name, defaultValue);
  }
  
  public boolean isCollection()
  {
    return true;
  }
  
  public Collection createEmptyCollection()
  {
    return new ArrayList();
  }
  
  public Class getValueClass()
  {
    return List.class;
  }
  
  public boolean isValidValue(Object value)
  {
    // An empty collection passes, because the loop below never runs.
    if ((value == null) || (!(value instanceof Collection))) {
      return false;
    }
    Iterator iterator = ((Collection)value).iterator();
    Class itemClass = getItemClass();
    while (iterator.hasNext()) {
      // Class.isInstance returns false for null, so a collection holding a null item is invalid.
      if (!itemClass.isInstance(iterator.next())) {
        return false;
      }
    }
    return true;
  }
  
  public Object copy(Object source)
  {
    Collection collection = createEmptyCollection();
    // The source must be a Collection; anything else fails on the cast.
    collection.addAll((Collection)source);
    return collection;
  }
  
  protected abstract ItemReader createItemReader();
  
  protected abstract ItemWriter createItemWriter();
  
  public ItemReader getItemReader()
  {
    // Built on first call and reused afterwards, so the subclass factory runs once per descriptor.
    if (itemReader == null) {
      itemReader = createItemReader();
    }
    return itemReader;
  }
  
  public ItemWriter getItemWriter()
  {
    if (itemWriter == null) {
      itemWriter = createItemWriter();
    }
    return itemWriter;
  }
  
  public Object readValue(String separatedValueList)
  {
    return ITEM_LIST_PARSER.parseItems(separatedValueList, new ArrayList(), getItemReader());
  }
  
  public String writeValue(Object value)
  {
    return writeCollectionValue((Collection)value, getItemWriter());
  }
  
  public static String writeCollectionValue(Collection collection, ItemWriter itemFormat)
  {
    StringBuilder builder = new StringBuilder("[");
    
    Iterator i = collection.iterator();
    // start is true only on the first pass, so a space goes before every item but the first: items
    // written as a and b give "[a b]", and an empty collection gives "[]".
    for (boolean start = true; i.hasNext(); start = false)
    {
      if (!start) {
        builder.append(" ");
      }
      builder.append(itemFormat.writeValue(i.next()));
    }
    builder.append("]");
    
    return builder.toString();
  }
}
