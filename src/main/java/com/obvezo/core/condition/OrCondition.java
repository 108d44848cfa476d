package com.obvezo.core.condition;

import java.util.List;

/**
 * This condition is a composite condition that evaluates to true if any of its children evaluates to true, otherwise it evaluates to 
 * false
 * 
 *
 */
public final class OrCondition extends CompositeCondition {
	/** Creates a new or condition
	 * @param conditions the array of conditions to evaluate
	 */
	public OrCondition(Condition[] conditions) {
		super(conditions);
	}
	/** Creates a new or condition
	 * @param conditions the list of conditions to evaluate
	 */
	public OrCondition(List<Condition> conditions) {
		super(conditions);
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#evaluate(com.obvezo.core.condition.EvaluationContext)
	 */
	public boolean evaluate(EvaluationContext context) {
		// Children are evaluated in order and evaluation stops at the first true one, so later
		// children are not evaluated. An empty condition list yields false.
		for (Condition condition : getConditions()) {
			if (condition.evaluate(context)) {
				return true;
			}
		}
		return false;
	}
}
