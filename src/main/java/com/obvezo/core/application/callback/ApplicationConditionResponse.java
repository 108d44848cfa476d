package com.obvezo.core.application.callback;

import com.obvezo.framework.common.session.SessionCallbackType;

/**
 * The host's answer to an ApplicationConditionRequest: whether the condition holds. It is false until
 * the host sets it.
 */
public class ApplicationConditionResponse extends SessionCallbackResponse
{
	private boolean conditionTrue;

	/**
	 * Creates a response that reports a false condition until the host sets it.
	 */
	public ApplicationConditionResponse()
	{
		super(SessionCallbackType.application_condition);
	}

	/**
	 * indicates if the condition holds.
	 * 
	 * @return true - the condition holds, false otherwise
	 */
	public boolean isConditionTrue()
	{
		return conditionTrue;
	}

	/**
	 * sets whether the condition holds; called by the host.
	 * 
	 * @param conditionTrue true if the condition holds
	 */
	public void setConditionTrue(boolean conditionTrue)
	{
		this.conditionTrue = conditionTrue;
	}
}
