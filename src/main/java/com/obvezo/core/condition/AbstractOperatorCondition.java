package com.obvezo.core.condition;

/**
 * Base class for simple conditions that apply a {@link ConditionOperator} to a left-hand and a right-hand value
 * obtained from the {@link EvaluationContext}.
 */
public abstract class AbstractOperatorCondition extends SimpleCondition
{
	private ConditionOperator operator;

	/**
	 * Creates a condition using the given operator.
	 * 
	 * @param operator the operator to apply
	 */
	protected AbstractOperatorCondition(ConditionOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * Returns the left-hand value.
	 * 
	 * @param context the evaluation context
	 * @return the left-hand value
	 */
	public abstract Object getValue1(EvaluationContext context);

	/**
	 * Returns the right-hand value.
	 * 
	 * @param context the evaluation context
	 * @return the right-hand value
	 */
	public abstract Object getValue2(EvaluationContext context);

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#evaluate(com.obvezo.core.condition.EvaluationContext)
	 */
	public boolean evaluate(EvaluationContext context)
	{
		return operator.evaluate(getValue1(context), getValue2(context), context);
	}
}
