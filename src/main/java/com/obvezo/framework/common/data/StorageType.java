package com.obvezo.framework.common.data;

/**
 * Storage type of a field. The constant names are lowercase; name() is the text form.
 */
public enum StorageType {
	unknown,
	string,
	integer,
	real,
	date,
	time,
	timestamp
}
