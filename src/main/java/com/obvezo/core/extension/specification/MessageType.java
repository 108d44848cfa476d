package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;

/**
 * Typesafe enum for the kind of message a control listener or validation shows.
 */
public class MessageType extends CFEnum
{
	/**
	 * Ordinals follow declaration order, NONE 0 up to INFORMATION 3.
	 */
	private static int count = 0;

	public static final MessageType NONE = new MessageType("none");
	public static final MessageType ERROR = new MessageType("error");
	public static final MessageType WARNING = new MessageType("warning");
	public static final MessageType INFORMATION = new MessageType("information");
	public static final MessageType[] VALUES = { NONE, ERROR, WARNING, INFORMATION };

	private MessageType(String name)
	{
		super(count, name);
		count++;
	}
}
