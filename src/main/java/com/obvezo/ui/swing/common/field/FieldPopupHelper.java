package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;

import javax.swing.JList;

/**
 * Sort order and show-labels selector above the list of a field combo box popup. Its buttons
 * take no focus, so using them leaves the popup open.
 */
public class FieldPopupHelper extends FieldSelectorHelper {

	public FieldPopupHelper(JList list, SwingResourceProvider resourceProvider) {
		super(list);
		configureComponents(resourceProvider, false);
	}
}
