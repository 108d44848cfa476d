package com.obvezo.framework.common.data;

import java.util.EventListener;

/**
 * Listener notified when the data model of a DataModelProvider changes.
 */
public interface DataModelListener extends EventListener {

	/**
	 * called after the data model has changed.
	 * 
	 * @param event the event, whose source is the data model provider
	 */
	void dataModelChanged(DataModelEvent event);
}
