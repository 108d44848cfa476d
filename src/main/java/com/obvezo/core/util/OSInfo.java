package com.obvezo.core.util;

/**
 * Tells which kind of operating system the virtual machine runs on, from the "os.name" system
 * property.
 */
public class OSInfo
{
	public enum OSType
	{
		WINDOWS,
		MAC,
		LINUX,
		UNKNOWN
	}

	private OSInfo()
	{
	}

	/**
	 * "Windows ..." gives WINDOWS, "Mac OS X" gives MAC, "Linux" gives LINUX; any other name
	 * gives UNKNOWN.
	 */
	public static OSType getOSType()
	{
		String name = System.getProperty("os.name", "").toLowerCase();
		if (name.startsWith("windows"))
		{
			return OSType.WINDOWS;
		}
		if (name.startsWith("mac"))
		{
			return OSType.MAC;
		}
		if (name.startsWith("linux"))
		{
			return OSType.LINUX;
		}
		return OSType.UNKNOWN;
	}
}
