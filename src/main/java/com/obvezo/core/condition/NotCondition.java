package com.obvezo.core.condition;

/**
 * Composite condition returning boolean negation of condition.
 */
public final class NotCondition extends CompositeCondition {

    public NotCondition(Condition condition) {
        super(new Condition[] { condition });
    }

    public boolean evaluate(EvaluationContext ec) {
        // The single wrapped condition is always at index 0.
        return !getConditions()[0].evaluate(ec);
    }
    
}
