package com.obvezo.framework.common.data;

/**
 * Order in which the fields of a data model are listed.
 */
public enum FieldSortMode {
	/**
	 * the order of the data model.
	 */
	natural,

	/**
	 * by field name.
	 */
	name,

	/**
	 * by measurement type.
	 */
	measurement
}
