package com.obvezo.framework.common.data;

/**
 * Direction of a field sort.
 */
public enum FieldSortDirection {
	ascending,
	descending
}
