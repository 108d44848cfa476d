package com.obvezo.ui.common.control;

/**
 * Something whose state follows conditions. It registers listeners on what its conditions read
 * and is told through a ConditionSupport when one of those changes.
 */
public interface ConditionDependent
{
    /**
     * Starts listening to what the conditions read and evaluates them.
     */
    public void attachToDependents();

    public void detachFromDependents();

    /**
     * Called by a ConditionSupport when something its condition reads has changed.
     */
    public void notifyConditionDependent(ConditionSupport conditionSupport);
}
