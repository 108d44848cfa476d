package com.obvezo.core.condition;

/** Base class for simple conditions
 * 
 *
 */
public abstract class SimpleCondition extends AbstractCondition {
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
		// Simple conditions have no children, so every index is out of range.
		throw new IndexOutOfBoundsException();
	}
}
