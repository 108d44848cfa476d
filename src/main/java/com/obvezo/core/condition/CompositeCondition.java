package com.obvezo.core.condition;

import java.util.List;

/**
 * Base class for conditions that combine a fixed list of child conditions.
 */
public abstract class CompositeCondition extends AbstractCondition
{
	private Condition[] conditions;

	/**
	 * Creates a composite condition.
	 * 
	 * @param conditions the child conditions
	 */
	protected CompositeCondition(Condition[] conditions)
	{
		this.conditions = conditions;
	}

	/**
	 * Creates a composite condition.
	 * 
	 * @param conditions the list of child conditions
	 */
	protected CompositeCondition(List<Condition> conditions)
	{
		this(conditions.toArray(new Condition[conditions.size()]));
	}

	/**
	 * Returns the child conditions.
	 * 
	 * @return the array of child conditions
	 */
	public Condition[] getConditions()
	{
		return conditions;
	}

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#isComposite()
	 */
	public boolean isComposite()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#getChildCount()
	 */
	public int getChildCount()
	{
		return conditions.length;
	}

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#getChildCondition(int)
	 */
	public Condition getChildCondition(int index)
	{
		return conditions[index];
	}
}
