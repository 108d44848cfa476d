package com.obvezo.core.property;

import com.obvezo.framework.common.core.StructureValueDescriptor;

/**
 * Property descriptor whose value is a single Structure of a known definition.
 */
public interface StructurePropertyDescriptor extends PropertyDescriptor, StructureValueDescriptor
{
}
