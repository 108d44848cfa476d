package com.obvezo.framework.ui.common;

import com.obvezo.framework.common.core.CallbackRequest;

/**
 * A callback request associated with a UIHandle.
 */
public interface UICallbackRequest extends CallbackRequest {

	/**
	 * The handle of the UI this callback request is associated with.
	 */
	public UIHandle getUIHandle();
	
}
