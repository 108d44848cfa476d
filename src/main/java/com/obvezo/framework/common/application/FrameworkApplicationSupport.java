package com.obvezo.framework.common.application;

import com.obvezo.framework.common.extension.ExtensionManager;

/**
 * Per-application framework services handed to the host. The framework supplies the implementation.
 */
public interface FrameworkApplicationSupport {

	/**
	 * gets the manager of the loaded extensions and modules.
	 * 
	 * @return the extension manager
	 */
	ExtensionManager getExtensionManager();
}
