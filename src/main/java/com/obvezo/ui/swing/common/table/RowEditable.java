package com.obvezo.ui.swing.common.table;

import java.util.List;

/**
 * Table model whose rows are the entries of a list and can be added, moved and removed. Moves
 * return the new row indices: -1 (single row) or null (several rows) when nothing moved.
 */
public interface RowEditable {
	List getList();

	void setList(List list);

	Object getRowValue(int index);

	void addDefaultEntry();

	void insertDefaultEntryAt(int index);

	void addEntry(Object entry);

	void insertEntryAt(int index, Object entry);

	int moveUp(int rowIndex);

	int[] moveUp(int[] rowIndices);

	int moveDown(int rowIndex);

	int[] moveDown(int[] rowIndices);

	int moveToTop(int rowIndex);

	int[] moveToTop(int[] rowIndices);

	int moveToBottom(int rowIndex);

	int[] moveToBottom(int[] rowIndices);

	void removeEntryAt(int rowIndex);

	void removeEntriesAt(int[] rowIndices);

	void removeAll();
}
