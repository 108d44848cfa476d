package com.obvezo.core.condition;

/**
 * Checks if a pkg parameter fulfills given conditions. It accesses an {@link EvaluationContext} object and uses a given
 * {@link ConditionOperator} object to check for a condition.
 * 
 * @see ConditionOperator
 * @see EvaluationContext
 */
public final class ControlCondition extends AbstractOperatorCondition {

    private String controlPath;
    
    private String controlPath2;
    
    private Object value;
    
    /**
     * Constructor for a control state condition with a value.
     * 
     * @param controlPath the path to the control value
     * @param operator operator to use
     * @param value the value to compare (see documentation for {@link ConditionOperators} for details)
     */
    public ControlCondition(String controlPath, ConditionOperator operator,
            Object value) {
        // controlPath2 stays null here, so getValue2 returns this value.
        super(operator);
        this.controlPath = controlPath;
        this.value = value;
    }

    /**
     * Constructor for a control state condition with a second control path.
     * 
     * @param controlPath the path to the control value
     * @param operator operator to use
     * @param controlPath2 the other control path to compare with
     */
    public ControlCondition(String controlPath, ConditionOperator operator,
            String controlPath2) {
        // A call whose third argument has static type String picks this constructor, so a String
        // literal is read as a control path, not as a value. Cast it to Object to compare against
        // the literal text.
        super(operator);
        this.controlPath = controlPath;
        this.controlPath2 = controlPath2;
    }

    /**
     * Returns the complete control path for the value.
     * @return the path for the value
     */
    public String getControlPath() {
        return controlPath;
    }

    /**
     * Returns the complete control path for the second value.
     * @return the path for the second value or null
     */
    public String getControlPath2() {
        return controlPath2;
    }

    @Override
    public Object getValue1(EvaluationContext ec) {
        return ec.getControlValueByPath(getControlPath());
    }

    @Override
    public Object getValue2(EvaluationContext ec) {
        // The second path takes precedence when set, and both values are read from the context on
        // each evaluation.
        return getControlPath2() == null ? value
                : ec.getControlValueByPath(getControlPath2());
    }

}
