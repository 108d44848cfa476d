/*
 * Adds, to an extension object UI, access to its root Swing component.
 */
package com.obvezo.framework.ui.swing;

import com.obvezo.framework.ui.common.ExtensionObjectUI;

import javax.swing.JComponent;

public interface ExtensionObjectSwingUI extends ExtensionObjectUI {

	public JComponent getRootComponent();
}
