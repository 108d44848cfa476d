package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Sort order and show-labels selector above a field list, with focusable buttons.
 */
public class ComboBoxFieldSelectorHelper extends FieldSelectorHelper {

	/**
	 * The selector's buttons are appended to toolTipObjects.
	 */
	public ComboBoxFieldSelectorHelper(FieldList list, SwingResourceProvider resourceProvider, List<Object> toolTipObjects) {
		super(list);
		configureComponents(resourceProvider, true);
		for (Component component : getComponents()) {
			if (component instanceof AbstractButton) {
				toolTipObjects.add(component);
			}
		}
	}

	/**
	 * Gives the list the control manager's data model when it has none yet, and shows the list's
	 * current sort order and name style.
	 */
	public void setDefaults(ControlManager controlManager) {
		if (getFieldListModel().getDataModelProvider() == null) {
			getFieldListModel().setDataModelProvider(controlManager.getDataModelProvider());
		}
		refreshFromModel();
	}
}
