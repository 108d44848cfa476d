package com.obvezo.ui.common.action;

import com.obvezo.core.application.callback.SessionCallbackResponse;
import com.obvezo.framework.common.session.SessionCallbackType;
import com.obvezo.framework.ui.common.UIHandle;
import com.obvezo.framework.ui.common.UISession;

/**
 * Hands an application action to the host as a run_ui_action session callback. Meant to run on its
 * own thread, so the caller does not wait for the host.
 */
public class RunApplicationCallback implements Runnable {
	private final UISession uiSession;
	private final String action;
	private final UIHandle uiHandle;
	private final String data;
	private Thread thread;

	public RunApplicationCallback(UISession uiSession, String action, UIHandle uiHandle, String data) {
		this.uiSession = uiSession;
		this.action = action;
		this.uiHandle = uiHandle;
		this.data = data;
	}

	public void setThread(Thread t) {
		thread = t;
	}

	/**
	 * The action name is the request's parameter. The data goes in the request's first constructor
	 * argument, the base request's own parameter slot.
	 */
	public void run() {
		RunUIActionRequest request = new RunUIActionRequest(data, uiHandle, action);
		uiSession.handleCallback(request, new SessionCallbackResponse(SessionCallbackType.run_ui_action));
		thread = null;
	}
}
