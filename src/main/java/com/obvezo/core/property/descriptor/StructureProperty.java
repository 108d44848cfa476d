package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.StructurePropertyDescriptor;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueType;

/**
 * Property whose value is one Structure of the given definition, in the text form of
 * DefaultStructure.writeStructure. The default is the structure of attribute defaults.
 */
public class StructureProperty
  extends AbstractProperty
  implements StructurePropertyDescriptor
{
  private final StructureDefinition structureDefinition;
  
  public StructureProperty(String name, StructureDefinition structureDefinition)
  {
    super(name, DefaultStructure.getDefaultStructure(structureDefinition));
    this.structureDefinition = structureDefinition;
  }
  
  public StructureDefinition getStructureDefinition()
  {
    return structureDefinition;
  }
  
  public Class getValueClass()
  {
    return Structure.class;
  }
  
  public ValueType getValueType()
  {
    return ValueType.STRUCTURE;
  }
  
  public boolean isValidValue(Object value)
  {
    return (value == null) || (value instanceof Structure);
  }
  
  /**
   * A DefaultStructure is cloned, so list attributes are not shared; other values are returned
   * as they are.
   */
  public Object copy(Object value)
  {
    if (value instanceof DefaultStructure)
      return ((DefaultStructure)value).clone();
    return value;
  }
  
  /**
   * Null when the text cannot be parsed.
   */
  public Object readValue(String value)
  {
    return DefaultStructure.readStructure(value, structureDefinition);
  }
  
  /**
   * Null is written as the empty string.
   */
  public String writeValue(Object value)
  {
    if (value == null)
      return "";
    return DefaultStructure.writeStructure((Structure)value, structureDefinition);
  }
}
