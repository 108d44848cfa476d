/*
 * Fixed set of seven storage types, each wrapping one StorageType constant and labelled with its
 * name(). A shared counter assigns ordinals in the order the constants are declared.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.data.StorageType;

/**
 * Typesafe enum for the storage types named in field filters ("storage" attributes). Labels are
 * the storage type names.
 */
public class FieldStorage extends CFEnum
{
	/**
	 * Declared before the constants so it starts at 0 for UNKNOWN; ordinals then run UNKNOWN 0,
	 * STRING 1, up to TIMESTAMP 6.
	 */
	private static int count = 0;

	public static final FieldStorage UNKNOWN = new FieldStorage(StorageType.unknown);
	public static final FieldStorage STRING = new FieldStorage(StorageType.string);
	public static final FieldStorage INTEGER = new FieldStorage(StorageType.integer);
	public static final FieldStorage REAL = new FieldStorage(StorageType.real);
	public static final FieldStorage DATE = new FieldStorage(StorageType.date);
	public static final FieldStorage TIME = new FieldStorage(StorageType.time);
	public static final FieldStorage TIMESTAMP = new FieldStorage(StorageType.timestamp);
	/**
	 * Same order as the ordinals, so VALUES[i] has ordinal i; it must come after the constants,
	 * else its entries are null.
	 */
	public static final FieldStorage[] VALUES = { UNKNOWN, STRING, INTEGER, REAL, DATE, TIME, TIMESTAMP };

	private final StorageType storage;

	private FieldStorage(StorageType storage)
	{
		super(count, storage.name());
		this.storage = storage;
		// Incremented after super reads it, so the next constant gets the following ordinal.
		count++;
	}

	public StorageType getStorage()
	{
		return storage;
	}
}
