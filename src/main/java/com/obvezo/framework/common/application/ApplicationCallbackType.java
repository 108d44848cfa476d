package com.obvezo.framework.common.application;

/**
 * Kinds of application callback. appDetails is currently the only one.
 */
public enum ApplicationCallbackType {
	/**
	 * Application details callback.
	 */
	appDetails 
}
