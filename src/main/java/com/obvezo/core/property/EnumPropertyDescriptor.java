package com.obvezo.core.property;

import com.obvezo.framework.common.core.EnumerationValueDescriptor;

import java.util.List;

/**
 * Property descriptor whose value is one CFEnum of a fixed list.
 */
public interface EnumPropertyDescriptor extends PropertyDescriptor, EnumerationValueDescriptor
{
	/**
	 * The allowed values, in definition order.
	 */
	public List getValues();
}
