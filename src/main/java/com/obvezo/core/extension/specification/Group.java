package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;

/**
 * An item group named by one or more element names. A child element belongs to the group when
 * its element name is one of these names.
 */
public class Group implements ItemGroup
{
	private final String[] names;

	public Group(String name)
	{
		this(new String[] { name });
	}

	public Group(String[] names)
	{
		this.names = names;
	}

	public boolean containsName(String name)
	{
		for (String groupName : names)
		{
			if (groupName.equals(name))
			{
				return true;
			}
		}
		return false;
	}
}
