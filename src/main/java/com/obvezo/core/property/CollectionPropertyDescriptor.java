package com.obvezo.core.property;

import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.ItemReader;
import com.obvezo.framework.common.core.ItemWriter;

/**
 * Property descriptor of a list value, with the reader and writer of a single item.
 */
public interface CollectionPropertyDescriptor extends PropertyDescriptor, CollectionValueDescriptor
{
	public ItemReader getItemReader();

	public ItemWriter getItemWriter();
}
