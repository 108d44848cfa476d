package com.obvezo.core.condition;

/**
 * A boolean condition that is evaluated against an {@link EvaluationContext}. Conditions are either simple
 * (leaves) or composite, in which case their child conditions can be walked.
 */
public interface Condition
{
	/**
	 * Evaluates this condition.
	 * 
	 * @param context the context that supplies properties, control values and containers
	 * @return the result of the condition
	 */
	public boolean evaluate(EvaluationContext context);

	/**
	 * Returns whether this condition combines child conditions.
	 * 
	 * @return true for a composite condition
	 */
	public boolean isComposite();

	/**
	 * Returns the number of child conditions.
	 * 
	 * @return the child count, 0 for a simple condition
	 */
	public int getChildCount();

	/**
	 * Returns a child condition.
	 * 
	 * @param index the index of the child
	 * @return the child condition at the index
	 */
	public Condition getChildCondition(int index);
}
