package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * String property that names a data field: an existing field of the input (FIELD_NAME) or a new
 * field the feature creates (NEW_FIELD_NAME).
 */
public class FieldNameProperty
  extends StringProperty
{
  private final boolean newField;
  
  public FieldNameProperty(String name, String defaultValue)
  {
    this(name, defaultValue, false);
  }
  
  public FieldNameProperty(String name, String defaultValue, boolean newField)
  {
    super(name, defaultValue);
    this.newField = newField;
  }
  
  public boolean isNewField()
  {
    return newField;
  }
  
  public ValueType getValueType()
  {
    return (newField ? ValueType.NEW_FIELD_NAME : ValueType.FIELD_NAME);
  }
}
