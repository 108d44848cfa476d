package com.obvezo.framework.common.session;

import com.obvezo.framework.common.extension.runtime.RuntimeSupport;

/**
 * All thin-client oriented callbacksSupport.
 */
public interface FrameworkSessionSupport {

	/**
	 * Returns a thin-client session
	 * @return a thin-client session
	 */
	public Session getSession();

	
	/**
	 * Returns the thin-client RuntimeSupport instance
	 * @return the thin-client RuntimeSupport instance
	 */
	public RuntimeSupport getRuntimeSupport();
}
