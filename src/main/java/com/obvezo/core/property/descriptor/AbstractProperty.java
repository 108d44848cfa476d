/*
 * Base descriptor that stores a name, a resource key (empty by default), a default value and an
 * optional default-value key that stays null until set. getDefaultValue always routes through
 * copy, which here returns the very same object, so subclasses with mutable defaults override
 * copy. The isCollection, isMap and isList flags are all false here and are overridden where
 * needed.
 */
package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.PropertyDescriptor;

public abstract class AbstractProperty
  implements PropertyDescriptor
{
  private final String name;
  private String resourceKey = "";
  private Object defaultValue;
  private String defaultValueKey;
  
  public AbstractProperty(String name, Object defaultValue)
  {
    this.name = name;
    this.defaultValue = defaultValue;
    defaultValueKey = null;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public String getResourceKey()
  {
    return resourceKey;
  }
  
  public void setResourceKey(String resourceKey)
  {
    this.resourceKey = resourceKey;
  }
  
  public Object getDefaultValue()
  {
    return copy(defaultValue);
  }
  
  public String getDefaultValueKey()
  {
    return defaultValueKey;
  }
  
  public void setDefaultValueKey(String defaultValueKey)
  {
    this.defaultValueKey = defaultValueKey;
  }
  
  public boolean isCollection()
  {
    return false;
  }
  
  public boolean isMap()
  {
    return false;
  }
  
  public Object copy(Object value)
  {
    return value;
  }
  
  public boolean isList()
  {
    return false;
  }
}
