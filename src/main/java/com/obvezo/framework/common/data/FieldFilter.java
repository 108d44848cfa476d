package com.obvezo.framework.common.data;

/**
 * Selects the fields of a data model that a chooser or condition should consider.
 */
public interface FieldFilter {

	/**
	 * indicates if a field passes the filter.
	 * 
	 * @param field the field to test
	 * @return true - the field is included, false otherwise
	 */
	boolean include(Field field);
}
