package com.obvezo.ui.swing.common.field;

/**
 * Model of a target field list: holds the fields allocated to one target in the user's order,
 * up to a maximum number (-1 for no limit).
 */
public class TargetFieldListModel extends AbstractMutableFieldListModel {

	private int maxFields = -1;

	public int getMaxFields() {
		return maxFields;
	}

	public void setMaxFields(int maxFields) {
		this.maxFields = maxFields;
	}

	/**
	 * A full list takes no more names.
	 */
	public boolean insertElementAt(String fieldName, int index) {
		if (maxFields != -1 && getSize() >= maxFields) {
			return false;
		}
		return super.insertElementAt(fieldName, index);
	}

	/**
	 * The allocated names stay as they are; only their display is refreshed.
	 */
	public void refreshContents() {
		fireContentsChanged(this, 0, getSize() - 1);
	}

	/**
	 * The user's order is kept whatever the sort order.
	 */
	protected void refreshCurrentContents() {
		fireContentsChanged(this, 0, getSize() - 1);
	}
}
