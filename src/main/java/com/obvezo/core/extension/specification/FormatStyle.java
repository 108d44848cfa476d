package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;

/**
 * How a spinner shows its number: as is, or as a percentage of a stored fraction.
 */
public class FormatStyle extends CFEnum
{
	private static int count = 0;

	public static final FormatStyle DEFAULT = new FormatStyle("default");
	public static final FormatStyle PERCENT = new FormatStyle("percent");

	public static final FormatStyle[] VALUES = { DEFAULT, PERCENT };

	private FormatStyle(String name)
	{
		super(count, name);
		count++;
	}
}
