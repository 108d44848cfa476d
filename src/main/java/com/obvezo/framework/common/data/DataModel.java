package com.obvezo.framework.common.data;

import java.util.Iterator;

/**
 * Provides metadata for the tabular data.
 * 
 */
public interface DataModel {

	/**
	 * gets the field with the given fieldName or null if none could be found.
	 * 
	 * @param fieldName
	 *            the field to search for.
	 * @return the found field or null if no field is found.
	 */
	Field getField(String fieldName);

	/**
	 * gets the number of field groups.
	 * 
	 * @return the number of field groups.
	 */
	int getFieldGroupCount();

	/**
	 * gets the field group with the given index.
	 * 
	 * @param index
	 *            the index of the field group.
	 * @return the field group.
	 */
	FieldGroup getFieldGroup(int index);

	/**
	 * indicates if the data model contains the given fieldName.
	 * 
	 * @param fieldName
	 *            the field name to look for.
	 * @return true, if the field is contained, false if not.
	 */
	boolean containsField(String fieldName);

	/**
	 * gets the number of fields.
	 * 
	 * @return the number of contained fields.
	 */
	int getFieldCount();

	/**
	 * gets the field name of the field with the given index.
	 * 
	 * @param index
	 *            the index of the field to get the name for.
	 * @return the field name.
	 */
	String getFieldName(int index);
	/**
	 * Gets iterator to iterate over fields in specified sort order
	 * 
	 * @param fieldSortMode
	 *            sort mode determines how fields will be sorted
	 * @param fieldSortDirection
	 *            sort direction (ascending/descending)
	 * @param modelOutputFieldsOnly
	 *            whether only model output fields are iterated
	 * @return iterator over the fields
	 */
	Iterator<Field> fieldIterator(FieldSortMode fieldSortMode, FieldSortDirection fieldSortDirection, boolean modelOutputFieldsOnly);
}
