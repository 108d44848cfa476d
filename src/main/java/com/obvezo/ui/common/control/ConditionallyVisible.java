package com.obvezo.ui.common.control;

import com.obvezo.core.condition.Condition;

/**
 * An element whose visibility is given by a condition.
 */
public interface ConditionallyVisible
{
    public void setVisibleCondition(Condition condition);

    /**
     * @return the logical visibility, as last set from the condition
     */
    public boolean isVisible();
}
