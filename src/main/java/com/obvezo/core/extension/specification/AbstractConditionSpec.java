/*
 * Gives each condition element a sequential identifier from one counter shared by all instances,
 * and publishes the group of element names that count as conditions.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.ItemGroup;
import com.obvezo.core.extension.SpecificationElement;

public class AbstractConditionSpec extends AbstractSpecificationElement
{
	public static final ItemGroup CONDITIONS = new Group(new String[] { "And", "Or", "Not", "PropertyCondition",
			"ContainerCondition", "ControlCondition", "ExpressionCondition", "ApplicationCondition" });

	private static int nextId = 0;
	/**
	 * Assigned during construction, so the first instance created gets "cond1" and the next
	 * "cond2"; any direct call to newConditionID in between also uses up a number.
	 */
	private final String conditionId = newConditionID();

	public AbstractConditionSpec(SpecificationElement parent)
	{
		super(parent);
	}

	public static String newConditionID()
	{
		// Pre-increment makes numbering start at 1 rather than 0.
		return "cond" + ++nextId;
	}

	public String getConditionID()
	{
		return conditionId;
	}
}
