package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * List of data field names: existing input fields (FIELD_NAME) or new fields (NEW_FIELD_NAME).
 * Items are written as in StringListProperty.
 */
public class FieldNameListProperty
  extends StringListProperty
{
  private final boolean newField;
  
  public FieldNameListProperty(String name)
  {
    this(name, false);
  }
  
  public FieldNameListProperty(String name, boolean newField)
  {
    super(name);
    this.newField = newField;
  }
  
  public ValueType getValueType()
  {
    return (newField ? ValueType.NEW_FIELD_NAME : ValueType.FIELD_NAME);
  }
}
