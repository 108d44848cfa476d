package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptorProvider;
import com.obvezo.framework.common.core.ValueType;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements a simple <code>StructureDefinition</code>.
 *
 */
public class DefaultStructureDefinition
  implements StructureDefinition, ValueDescriptorProvider
{
  /**
   * The ID of this <code>StructureDefinition</code>.
   */
  private final String id;
  /**
   * The attributes for this <code>StructureDefinition</code>.
   */
  private List<PropertyDescriptor> attributes = new LinkedList<PropertyDescriptor>();

  /**
   * Creates a new <code>DefaultStructureDefinition</code> object with the given ID.
   */
  public DefaultStructureDefinition(String id)
  {
    this.id = id;
  }

  /**
   * Adds a new attribute to this <code>DefaultStructureDefinition</code>.
   *
   * @param descriptor The <code>PropertyDescriptor</code> to add to the list of attributes.
   */
  public void addAttribute(PropertyDescriptor descriptor)
  {
    // Insertion order defines attribute indexes, which DefaultStructure uses for storage and for
    // the serialised form.
    attributes.add(descriptor);
  }

  /**
   * {@inheritDoc}
   */
  public String getID()
  {
    return this.id;
  }

  /**
   * {@inheritDoc}
   */
  public ValueType getValueType()
  {
    return ValueType.STRUCTURE;
  }

  /**
   * {@inheritDoc}
   */
  public int getAttributeCount()
  {
    return this.attributes.size();
  }

  /**
   * {@inheritDoc}
   */
  public int getAttributeIndex(String name)
  {
    // Linear search; duplicate names resolve to the first added. Returns -1 when absent, and name
    // must be non-null.
    int index = 0;
    for (PropertyDescriptor property : attributes)
    {
      if (name.equals(property.getName()))
      {
        return index;
      }
      ++index;
    }

    return -1;
  }

  /**
   * {@inheritDoc}
   */
  public String getAttributeName(int index)
  {
    // Index lookup walks the linked list. An out-of-range index throws IndexOutOfBoundsException.
    return this.attributes.get(index).getName();
  }

  /**
   * {@inheritDoc}
   */
  public PropertyDescriptor getAttributeDescriptor(int index)
  {
    return this.attributes.get(index);
  }

  /**
   * {@inheritDoc}
   */
  public PropertyDescriptor getAttributeDescriptor(String name)
  {
    int index = getAttributeIndex(name);
    // Returns null for an unknown name instead of throwing.
    return (index >= 0 ? getAttributeDescriptor(index) : null);
  }

  /**
   * {@inheritDoc}
   */
  public ValueDescriptor getPropertyValueDescriptor(String propertyName)
  {
    return getAttributeDescriptor(propertyName);
  }
}
