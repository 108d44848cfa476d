/*
 * Names framework actions: feature execution, container clearing and saving, dialogs.
 */
package com.obvezo.core.extension.runtime;

public enum FrameworkAction {
	executeFeature,
	clearContainer,
	clearAllContainers,
	saveContainerContent,
	openDialog
}
