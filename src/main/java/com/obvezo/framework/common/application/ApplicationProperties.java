package com.obvezo.framework.common.application;

import com.obvezo.framework.common.core.Properties;

/**
 * 
 * Application-level properties.
 *
 */
public interface ApplicationProperties extends Properties{
	/**
	 * property used to set and get the application title
	 */
	public static final String APPLICATION_NAME="applicationName";
	/**
	 * property used to set and get the application installation directory.
	 */
	public static final String APPLICATION_DIRECTORY="applicationDirectory";
	/**
	 * property used to set and get the application jars location.
	 */
	public static final String APPLICATION_JARS="applicationJars";
	/**
	 * property used to set and get the show errors in UI flag.
	 */
	public static final String SHOW_UI_ERRORS="showErrors";
	/**
	 * property used to set and get the use application file system choosers
	 * e.g. for File Open
	 */
	public static final String USE_APPLICATION_FILE_SYSTEM_CHOOSERS="useApplicationFileSystemChoosers";
	/**
	 * property used to set and get the do codepage validation on startup flag.
	 */
	public static final String DO_CODEPAGE_VALIDATION="doCodepageValidation";
	/**
	 * property used to set and get the path to the module properties
	 */
	public static final String MODULES_PATH="modulesPath";
	
	/**
	 * property used to set and get the path to the extension properties
	 */
	public static final String EXTENSIONS_PATH="extensionsPath";
	/**
	 * Sets a property.
	 * 
	 * @param name The key to be modified.
	 * @param value The new value for the property.
	 */
	void setProperty(String name, Object value);

}
