package com.obvezo.ui.common.control;

import com.obvezo.core.condition.Condition;

/**
 * An element whose enabled state is given by a condition.
 */
public interface ConditionallyEnabled
{
    public void setEnabledCondition(Condition condition);
}
