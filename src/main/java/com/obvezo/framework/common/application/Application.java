package com.obvezo.framework.common.application;

/**
 * The host application as the framework sees it. The host implements it.
 */
public interface Application {

	/**
	 * gets the internal (non-translated) name of the application.
	 * 
	 * @return the internal name
	 */
	String getInternalName();

	/**
	 * gets the framework support object of this application.
	 * 
	 * @return the framework application support
	 */
	FrameworkApplicationSupport getFrameworkApplicationSupport();

	/**
	 * gets the branding (display name) of the application.
	 * 
	 * @return the application branding
	 */
	ApplicationBranding getApplicationBranding();
}
