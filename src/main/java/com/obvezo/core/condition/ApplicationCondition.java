package com.obvezo.core.condition;

import com.obvezo.core.application.callback.ApplicationConditionRequest;
import com.obvezo.core.application.callback.ApplicationConditionResponse;
import com.obvezo.core.extension.specification.Arg;
import com.obvezo.core.property.PropertyUtilities;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.property.descriptor.DateProperty;
import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition defined by the host application. Its arguments are resolved against the propertied
 * object of the evaluation context, and the session decides the result through an
 * application_condition callback.
 */
public final class ApplicationCondition extends SimpleCondition {
	private String id;
	private List<Arg> args;

	/** Creates a new application condition
	 * @param id   the condition ID the host knows the condition by
	 * @param args the arguments: property references or typed literal values
	 */
	public ApplicationCondition(String id, List<Arg> args) {
		this.id = id;
		this.args = args;
	}

	/* (non-Javadoc)
	 * @see com.obvezo.core.condition.Condition#evaluate(com.obvezo.core.condition.EvaluationContext)
	 */
	public boolean evaluate(EvaluationContext context) {
		List<Object> values = new ArrayList<Object>(args.size());
		for (Arg arg : args) {
			values.add(getArgValue(arg, context));
		}
		ApplicationConditionRequest request = new ApplicationConditionRequest(this.id, values);
		ApplicationConditionResponse response = new ApplicationConditionResponse();
		// A callback the host does not handle counts as false.
		return context.getSession().handleCallback(request, response) && response.isConditionTrue();
	}

	/**
	 * Returns the value of a property reference read from the context's propertied object, or the
	 * literal text converted to its value type (text that cannot be converted gives null; types
	 * without a conversion keep the text).
	 */
	private Object getArgValue(Arg arg, EvaluationContext context) {
		if (arg.isPropertyReference()) {
			return PropertyUtilities.getInstance().getPropertyValue(context.getPropertiedObject(), arg.getPropertyName());
		}
		ValueType valueType = arg.getValueType();
		if (valueType == ValueType.INTEGER) {
			return IntegerProperty.readIntegerValue(arg.getValue());
		} else if (valueType == ValueType.DOUBLE) {
			return DoubleProperty.readDoubleValue(arg.getValue());
		} else if (valueType == ValueType.BOOLEAN) {
			return BooleanProperty.readBooleanValue(arg.getValue());
		} else if (valueType == ValueType.DATE || valueType == ValueType.TIME || valueType == ValueType.TIMESTAMP) {
			return DateProperty.readDateValue(arg.getValue(), valueType);
		}
		return arg.getValue();
	}
}
