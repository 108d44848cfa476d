package com.obvezo.core.condition;

/**
 * A false condition that always returns false.
 */
public final class FalseCondition implements Condition {

    /**
     * Shared instance of this class.
     */
    public static final Condition INSTANCE = new FalseCondition();

    /**
     * The context is never read, so the result is false for any argument, null included.
     */
    public boolean evaluate(EvaluationContext ec) {
        return false;
    }

    public boolean isComposite() {
        return false;
    }

    public int getChildCount() {
        return 0;
    }

    /**
     * There are no children, so this is null for every index.
     */
    public Condition getChildCondition(int index) {
        return null;
    }

}
