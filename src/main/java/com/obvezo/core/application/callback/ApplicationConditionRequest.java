package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

import java.util.List;

/**
 * Asks the host to evaluate an application-defined condition (callback application_condition). The
 * condition ID is also the request parameter; the arguments are already resolved values.
 */
public class ApplicationConditionRequest extends SessionCallbackRequest
{
	private final List<Object> arguments;

	/**
	 * Creates a request.
	 * 
	 * @param conditionID the ID of the application condition
	 * @param arguments the argument values, in declaration order
	 */
	public ApplicationConditionRequest(String conditionID, List<Object> arguments)
	{
		super(SessionCallbackType.application_condition, conditionID);
		this.arguments = arguments;
	}

	/**
	 * gets the ID of the application condition.
	 * 
	 * @return the condition ID
	 */
	public String getConditionID()
	{
		return getParameter();
	}

	/**
	 * gets the argument values: property values of the evaluated object, or typed literals.
	 * 
	 * @return the argument values, in declaration order
	 */
	public List<Object> getArguments()
	{
		return arguments;
	}
}
