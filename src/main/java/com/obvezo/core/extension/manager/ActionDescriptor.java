/*
 * Holds the fixed data needed to trigger one action: its identifier, resource key, parameter, and
 * an optional framework action or application action name. The constructor derives the action type
 * once from which of those targets is non-null, and the accessors return the stored values.
 */
package com.obvezo.core.extension.manager;

import com.obvezo.core.extension.runtime.FrameworkAction;

/**
 * Encapsulates the information necessary to trigger an Action from the Core.
 */
public class ActionDescriptor {

	public enum Type {
		framework_action,
		application_action,
		extension_action
	}

	private final String id;
	private final String resourceKey;
	private final Type actionType;

	private final FrameworkAction frameworkAction;
	private final String applicationAction;
	private final String parameter;
	
	public ActionDescriptor(final String id, final String resourceKey, 
			final FrameworkAction frameworkAction, final String applicationAction, 
			final String parameter) {

		this.id = id;
		this.resourceKey = resourceKey;
		this.frameworkAction = frameworkAction;
		this.applicationAction = applicationAction;
		this.parameter = parameter;
		
		// The framework action is checked first, so it decides the type even when an application
		// action is also given; with neither, the type is extension_action.
		if (frameworkAction != null ) {
			actionType = Type.framework_action;
		} else 	if (applicationAction != null ) {
			actionType = Type.application_action;
		} else {
			actionType = Type.extension_action;
		} 
	}

	public Type getActionType() {
		return actionType;
	}

	public boolean isFrameworkAction() {
		return frameworkAction != null;
	}

	public boolean isApplicationAction() {
		return applicationAction!= null;
	}

	public String getID() {
		return id;
	}

	public String getResourceKey() {
		return this.resourceKey;
	}

	public FrameworkAction getFrameworkAction() {
		return frameworkAction;
	}

	public String getApplicationAction() {
		return applicationAction;
	}

	public String getParameter() {
		return parameter;
	}
}
