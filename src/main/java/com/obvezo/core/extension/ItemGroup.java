package com.obvezo.core.extension;

/**
 * A named group of child elements of a specification element. A child belongs to the group when
 * its element name is one of the group's names.
 */
public interface ItemGroup
{
	/**
	 * @param name an element name
	 * @return true if elements of that name belong to this group
	 */
	public boolean containsName(String name);
}
