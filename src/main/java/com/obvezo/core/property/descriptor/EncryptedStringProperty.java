/*
 * A StringProperty with a null default that differs only in reporting ENCRYPTED_STRING as its
 * value type.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

public class EncryptedStringProperty
  extends StringProperty
{
  public EncryptedStringProperty(String name)
  {
    super(name, null);
  }
  
  public ValueType getValueType()
  {
    return ValueType.ENCRYPTED_STRING;
  }
}
