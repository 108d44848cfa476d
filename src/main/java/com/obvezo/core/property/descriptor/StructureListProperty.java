/*
 * Describes a property whose value is a list of Structures of one definition, empty by default.
 * The definition given to the constructor is kept and handed to both item factories, so every item
 * is read and written against it. The static factories take the definition as an argument, so they
 * can serve other definitions too.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collections;

/**
 * List of Structures of one definition. Each item is written by DefaultStructure.writeStructure,
 * in double quotes when it holds blanks (see ItemListParser.quoteItem).
 */
public class StructureListProperty
  extends AbstractCollectionProperty
  implements StructureValueDescriptor
{
  private final StructureDefinition structureDefinition;
  
  public StructureListProperty(String name, StructureDefinition structureDefinition)
  {
    super(name, Collections.EMPTY_LIST);
    this.structureDefinition = structureDefinition;
  }
  
  public StructureDefinition getStructureDefinition()
  {
    return structureDefinition;
  }
  
  public Class getItemClass()
  {
    return Structure.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.STRUCTURE;
  }
  
  public static ItemReader createStructureItemReader(final StructureDefinition structureDefinition)
  {
    return new ItemReader()
    {
      public Object readValue(String value)
      {
        // unquoteItem must run first: a structure whose text holds blanks arrives still in quotes,
        // while an unquoted item passes through unchanged.
        return DefaultStructure.readStructure(ItemListParser.unquoteItem(value), structureDefinition);
      }
    };
  }
  
  public static ItemWriter createStructureItemWriter(final StructureDefinition structureDefinition)
  {
    return new ItemWriter()
    {
      public String writeValue(Object value)
      {
        // Quoting after writing keeps a structure text with blanks as one item when the list is
        // split at blanks.
        return ItemListParser.quoteItem(DefaultStructure.writeStructure((Structure)value, structureDefinition));
      }
    };
  }
  
  protected ItemReader createItemReader()
  {
    return createStructureItemReader(structureDefinition);
  }
  
  protected ItemWriter createItemWriter()
  {
    return createStructureItemWriter(structureDefinition);
  }
}
