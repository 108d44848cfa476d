package com.obvezo.ui.swing.common.field;

/**
 * Combo box model listing every field of the data model that passes the filter, in the current
 * sort order. The selection is kept when the list is rebuilt, even if it is no longer listed.
 */
public class DefaultFieldComboBoxModel extends DefaultFieldListModel implements FieldComboBoxModel {

	private Object selectedItem;

	public Object getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(Object item) {
		if ((selectedItem != null && !selectedItem.equals(item)) || (selectedItem == null && item != null)) {
			selectedItem = item;
			// -1, -1 marks a selection change, as for the Swing combo box models.
			fireContentsChanged(this, -1, -1);
		}
	}

	public boolean isValidValue(Object value) {
		return (value instanceof String) && contains((String)value);
	}
}
