/*
 * Value descriptor that creates empty collections and reports their item class.
 */
package com.obvezo.framework.common.core;

import java.util.Collection;

public interface CollectionValueDescriptor extends ValueDescriptor {
	Collection createEmptyCollection();
	Class getItemClass();
}
