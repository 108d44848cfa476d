package com.obvezo.core.condition;

/**
 * A condition that always evaluates to true
 *
 */
public final class TrueCondition implements Condition {
	/** The single instance of this condition */
	public static final Condition INSTANCE = new TrueCondition();
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#evaluate(com.obvezo.core.condition.EvaluationContext)
	 */
	public boolean evaluate(EvaluationContext context) {
		// The context is never read, so a null context is accepted here.
		return true;
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#isComposite()
	 */
	public boolean isComposite() {
		return false;
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#getChildCount()
	 */
	public int getChildCount() {
		return 0;
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#getChildCondition(int)
	 */
	public Condition getChildCondition(int i) {
		// Unlike SimpleCondition, this returns null for any index instead of throwing.
		return null;
	}
}
