package com.obvezo.framework.common.data;

import java.util.EventObject;

/**
 * Event telling that the data model of a DataModelProvider has changed.
 */
public class DataModelEvent extends EventObject {

	/**
	 * Creates the event.
	 * 
	 * @param source the provider whose data model changed
	 */
	public DataModelEvent(DataModelProvider source) {
		super(source);
	}
}
