package com.obvezo.ui.swing.common.field;

import com.obvezo.ui.swing.common.ListToolTip;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JToolTip;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;

/**
 * List of field names whose items show their value as a tooltip, through one ListToolTip that
 * callers can customise.
 */
public class BaseFieldList extends JList<String> {

	private final ListToolTip toolTip;

	public BaseFieldList(ListModel<String> model) {
		super(model);
		toolTip = new ListToolTip(this);
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	/**
	 * Always the same tooltip, so a callback set on it stays in effect.
	 */
	public JToolTip createToolTip() {
		return toolTip;
	}

	/**
	 * The value of the item under the pointer; null (no tooltip) away from the items.
	 */
	public String getToolTipText(MouseEvent event) {
		Point p = event.getPoint();
		int index = locationToIndex(p);
		if (index >= 0) {
			Rectangle bounds = getCellBounds(index, index);
			if (bounds != null && bounds.contains(p)) {
				Object value = getModel().getElementAt(index);
				return (value != null) ? value.toString() : null;
			}
		}
		return null;
	}
}
