package com.obvezo.framework.common.data;

/**
 * Supplies a data model and notifies listeners when it changes.
 */
public interface DataModelProvider {

	/**
	 * gets the current data model.
	 * 
	 * @return the data model
	 */
	DataModel getDataModel();

	/**
	 * adds a listener to be notified when the data model changes.
	 * 
	 * @param listener the listener to add
	 */
	void addDataModelListener(DataModelListener listener);

	/**
	 * removes a data model listener.
	 * 
	 * @param listener the listener to remove
	 */
	void removeDataModelListener(DataModelListener listener);
}
