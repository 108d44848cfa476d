package com.obvezo.framework.common.core;

/**
 * The kinds of values a property or structure attribute can hold.
 */
public enum ValueType {
	STRING,
	ENCRYPTED_STRING,
	FIELD_NAME,
	NEW_FIELD_NAME,
	INTEGER,
	DOUBLE,
	BOOLEAN,
	DATE,
	TIME,
	TIMESTAMP,
	ENUM,
	STRUCTURE
}
