package com.obvezo.core.property;

import java.util.EventListener;

/**
 * Told when properties of a PropertySetProvider change.
 */
public interface PropertySetListener extends EventListener
{
	public void propertySetChanged(PropertySetEvent event);
}
