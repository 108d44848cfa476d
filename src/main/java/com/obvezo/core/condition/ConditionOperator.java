package com.obvezo.core.condition;

/**
 * A named binary operator used by conditions to compare two values.
 * 
 * @see ConditionOperators
 */
public interface ConditionOperator
{
	/**
	 * Returns the name under which this operator is registered.
	 * 
	 * @return the operator name
	 */
	public String getName();

	/**
	 * Applies the operator to the two values.
	 * 
	 * @param value1 the left-hand value
	 * @param value2 the right-hand value
	 * @param context the evaluation context
	 * @return the result of the operator
	 */
	public boolean evaluate(Object value1, Object value2, EvaluationContext context);
}
