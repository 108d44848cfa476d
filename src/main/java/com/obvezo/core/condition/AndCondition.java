package com.obvezo.core.condition;

import java.util.List;

/**
 * This condition is a composite condition that evaluates to true if all of its children evaluate to true, otherwise
 * it evaluates to false.
 */
public final class AndCondition extends CompositeCondition
{
	/** Creates a new and condition
	 * @param conditions the list of conditions to evaluate
	 */
	public AndCondition(List<Condition> conditions)
	{
		super(conditions);
	}

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#evaluate(com.obvezo.core.condition.EvaluationContext)
	 */
	public boolean evaluate(EvaluationContext context)
	{
		// Children are evaluated in order and evaluation stops at the first false one. An empty
		// condition list yields true.
		for (Condition condition : getConditions())
		{
			if (!condition.evaluate(context))
			{
				return false;
			}
		}
		return true;
	}
}
