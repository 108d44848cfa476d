package com.obvezo.ui.swing.common.table;

import com.obvezo.framework.common.core.CollectionValueDescriptor;

import java.util.ArrayList;
import java.util.Date;

/**
 * One-column table over the items of a list property. New rows get the default item of the
 * list's value type: an empty string, zero, false or the current date and time.
 */
public class DefaultListPropertyTableModel extends AbstractRowEditableTableModel {
	private final String columnTitle;
	private final CollectionValueDescriptor descriptor;

	public DefaultListPropertyTableModel(String columnTitle, CollectionValueDescriptor descriptor, boolean autoInsert) {
		super(new ArrayList<Object>(), autoInsert);
		this.columnTitle = columnTitle;
		this.descriptor = descriptor;
	}

	protected Object createDefaultEntry() {
		switch (descriptor.getValueType()) {
			case STRING:
			case ENCRYPTED_STRING:
			case FIELD_NAME:
			case NEW_FIELD_NAME:
				return "";
			case INTEGER:
				return Integer.valueOf(0);
			case DOUBLE:
				return Double.valueOf(0.0);
			case BOOLEAN:
				return Boolean.FALSE;
			case DATE:
			case TIME:
			case TIMESTAMP:
				return new Date();
			default:
				return null;
		}
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int colIndex) {
		return columnTitle;
	}

	public Class<?> getColumnClass(int colIndex) {
		return descriptor.getItemClass();
	}

	public boolean isCellEditable(int rowIndex, int colIndex) {
		return true;
	}

	public Object getValueAt(int rowIndex, int colIndex) {
		// The trailing auto-insert row shows an empty cell.
		return isAutoInsertRow(rowIndex) ? null : getList().get(rowIndex);
	}

	public void setValueAt(Object value, int rowIndex, int colIndex) {
		if (isAutoInsertRow(rowIndex)) {
			// Editing the auto-insert row first turns it into a default entry.
			insertDefaultEntryAt(rowIndex);
		}
		getList().set(rowIndex, value);
		fireTableCellUpdated(rowIndex, colIndex);
	}
}
