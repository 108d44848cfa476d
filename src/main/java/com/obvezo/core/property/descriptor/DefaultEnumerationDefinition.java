package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationDefinition;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements a simple <code>EnumerationDefinition</code>: an ordered list of CFEnum values, each
 * with an optional resource key.
 */
public class DefaultEnumerationDefinition
  implements EnumerationDefinition
{
  private final String id;
  private final List<CFEnum> values = new ArrayList<CFEnum>();
  /**
   * Keyed by identity, like CFEnum equality.
   */
  private final Map<CFEnum, String> resourceKeys = new HashMap<CFEnum, String>();
  
  /**
   * Creates an empty definition; values are added with addEnum.
   */
  public DefaultEnumerationDefinition(String id)
  {
    this.id = id;
  }
  
  /**
   * Creates a definition with the given values and no resource keys.
   */
  public DefaultEnumerationDefinition(String id, CFEnum[] values)
  {
    this.id = id;
    for (CFEnum value : values)
    {
      addEnum(value, null);
    }
  }
  
  /**
   * Appends a value; the resource key may be null.
   */
  public void addEnum(CFEnum value, String resourceKey)
  {
    values.add(value);
    resourceKeys.put(value, resourceKey);
  }
  
  public String getID()
  {
    return id;
  }
  
  public ValueType getValueType()
  {
    return ValueType.ENUM;
  }
  
  public List<CFEnum> getEnumValues()
  {
    return values;
  }
  
  /**
   * Null for a value without a key or not in this definition.
   */
  public String getResourceKey(CFEnum value)
  {
    return resourceKeys.get(value);
  }
}
