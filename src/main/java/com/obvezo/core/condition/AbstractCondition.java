package com.obvezo.core.condition;

/**
 * Base class for conditions.
 */
public abstract class AbstractCondition implements Condition
{
}
