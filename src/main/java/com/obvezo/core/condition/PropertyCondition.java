package com.obvezo.core.condition;

import com.obvezo.core.property.PropertyUtilities;

/**
 * Condition for evaluating properties of objects. The left-hand side of the expression is a property,
 * the right-hand side can either be a property or a constant value.
 *
 */
public final class PropertyCondition extends AbstractOperatorCondition {
	private String propertyName;
	private Object value = null;
	private String propertyName2 = null;

	/** Creates a new property condition
	 * @param propertyName the name of the property to evaluate on the left hand side
	 * @param operator     the operator
	 * @param value        the constant value to be used on the right hand side.
	 */
	public PropertyCondition(String propertyName, ConditionOperator operator,
			Object value) {
		super(operator);
		this.propertyName = propertyName;
		this.value = value;
	}

	/** Creates a new property condition
	 * @param propertyName the name of the property to evaluate on the left hand side
	 * @param operator     the operator
	 * @param propertyName2        the name of the property to evaluate on the right hand side
	 */
	public PropertyCondition(String propertyName, ConditionOperator operator,
			String propertyName2) {
		// Java picks this constructor for any argument whose static type is String. A String
		// constant is only compared as a value if it is passed typed as Object.
		super(operator);
		this.propertyName = propertyName;
		this.propertyName2 = propertyName2;
	}
	/** Returns the left-hand side property name.
	 * @return the property name.
	 */
	public String getPropertyName() {
		return this.propertyName;
	}
	/** Returns the right-hand side property name.
	 * @return the property name, or null if the the right-hand side is a constant
	 */
	public String getPropertyName2() {
		return this.propertyName2;
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.AbstractOperatorCondition#getValue1(com.obvezo.core.condition.EvaluationContext)
	 */
	@Override
	public Object getValue1(EvaluationContext context) {
		// The left-hand value is read from the context's propertied object on every evaluation, so
		// a changed property affects the next result.
		return PropertyUtilities.getInstance().getPropertyValue(context.getPropertiedObject(), this.propertyName);
	}
	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.AbstractOperatorCondition#getValue2(com.obvezo.core.condition.EvaluationContext)
	 */
	@Override
	public Object getValue2(EvaluationContext context) {
		// A null propertyName2 selects the constant value. If this constructor was given a null
		// propertyName2, the right-hand side is therefore null.
		return (this.propertyName2 == null) ? this.value :
			PropertyUtilities.getInstance().getPropertyValue(context.getPropertiedObject(), this.propertyName2);
	}
}
