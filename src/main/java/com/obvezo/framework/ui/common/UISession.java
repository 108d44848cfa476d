package com.obvezo.framework.ui.common;

import com.obvezo.framework.common.session.Session;

/**
 * A host session that shows user interfaces. The host implements it.
 */
public interface UISession extends Session {

	/**
	 * gets the framework user interface support of this session.
	 * 
	 * @return the user interface support
	 */
	FrameworkUISupport getFrameworkUISupport();
}
