package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;

/**
 * A reusable bundle of child groups that several element classes define together, as singleton
 * groups and as multiple groups.
 */
public abstract class ChildItemGroup
{
	/**
	 * For bundles with no groups of one kind.
	 */
	protected static final ItemGroup[] EMPTY = new ItemGroup[0];

	public abstract ItemGroup[] getSingletons();

	public abstract ItemGroup[] getMultiples();
}
