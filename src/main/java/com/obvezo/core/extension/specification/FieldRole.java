/*
 * Fixed set of seven field roles, each wrapping one RoleType constant and labelled with its
 * name(); a shared counter assigns ordinals in declaration order.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.data.RoleType;

/**
 * Typesafe enum for the field roles named in field filters ("roles" attributes). Labels are the
 * role type names.
 */
public class FieldRole extends CFEnum
{
	/**
	 * Must precede the constants so it is 0 when INPUT is built; ordinals then run INPUT 0 through
	 * NONE 6.
	 */
	private static int count = 0;

	public static final FieldRole INPUT = new FieldRole(RoleType.input);
	public static final FieldRole TARGET = new FieldRole(RoleType.target);
	public static final FieldRole BOTH = new FieldRole(RoleType.both);
	public static final FieldRole PARTITION = new FieldRole(RoleType.partition);
	public static final FieldRole SPLIT = new FieldRole(RoleType.split);
	public static final FieldRole FREQ_WEIGHT = new FieldRole(RoleType.freqWeight);
	public static final FieldRole NONE = new FieldRole(RoleType.none);
	/**
	 * Ordered like the ordinals, so VALUES[i] has ordinal i; it must follow the constants or it
	 * would hold nulls.
	 */
	public static final FieldRole[] VALUES = { INPUT, TARGET, BOTH, PARTITION, SPLIT, FREQ_WEIGHT, NONE };

	private final RoleType roleType;

	private FieldRole(RoleType roleType)
	{
		super(count, roleType.name());
		this.roleType = roleType;
		// Incremented after use, so each later constant gets the next ordinal.
		count++;
	}

	public RoleType getRoleType()
	{
		return roleType;
	}
}
