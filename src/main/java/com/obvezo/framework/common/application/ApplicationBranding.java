package com.obvezo.framework.common.application;

/**
 * Branding details of the host application, such as its display name.
 */
public interface ApplicationBranding {

	/**
	 * gets the display name of the application.
	 * 
	 * @return the application name
	 */
	String getApplicationName();
}
