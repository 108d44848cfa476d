package com.obvezo.ui.swing.common.field;

import java.util.List;

/**
 * Field list model whose names can be added, inserted and removed one by one, as the source and
 * target lists of a field allocation need.
 */
public interface MutableFieldListModel extends FieldListModel {

	/**
	 * @return true if the name was added
	 */
	boolean addElement(String fieldName);

	void addElements(List<String> fieldNames);

	/**
	 * @return true if the name was inserted
	 */
	boolean insertElementAt(String fieldName, int index);

	/**
	 * @return true if the name was held and has been removed
	 */
	boolean removeElement(String fieldName);

	void removeElements(List<String> fieldNames);

	void removeElementAt(int index);

	void removeAll();

	/**
	 * @return the index of the name, or -1 when the model does not hold it
	 */
	int findElementIndex(String fieldName);

	boolean contains(String fieldName);

	List<String> getFieldNames();

	void setFieldNames(List<String> fieldNames);

	/**
	 * Adds to the given list the names of the data model's fields that pass the filter, in the
	 * current sort order.
	 */
	void generateFieldNames(List<String> fieldNames);

	/**
	 * Rebuilds the contents from the data model.
	 */
	void refreshContents();
}
