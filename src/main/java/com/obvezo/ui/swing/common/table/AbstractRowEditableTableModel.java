/*
 * Backs a Swing table with a plain List in which each element is one row, optionally followed by
 * an empty auto-insert row at index list.size(). Subclasses supply createDefaultEntry for new
 * rows. The insert, move and remove methods change the list and then fire table events; the move
 * methods leave the reordering to ListUtil and fire only when it reports a move. The list is held
 * rather than copied, so edits made to it directly reach listeners only through setList.
 */
package com.obvezo.ui.swing.common.table;

import com.obvezo.ui.common.structure.ListUtil;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class AbstractRowEditableTableModel extends AbstractTableModel implements RowEditable {		
	private List list;
	private boolean autoInsert;
	 
	public AbstractRowEditableTableModel(List list, boolean autoInsert) {
		super();
		this.autoInsert = autoInsert;
		
		setList(list);
	}
	
	protected boolean isAutoRowInsert() {
		return autoInsert;
	}
	
	protected int getAdjustedRowCount() {
		// With auto-insert on, 3 entries give 4 rows, the last being the blank row at index 3.
		return isAutoRowInsert() ? list.size() + 1 : list.size();
	}
	
	protected boolean isAutoInsertRow(int row) {
		return isAutoRowInsert() && list.size() == row;
	}
	
	public List getList() {
		return list;
	}
	
	public void setList(List list) {
		// Removal of the old rows, counted from the old list and including any auto-insert row, is
		// announced before the list is swapped; the new rows are announced afterwards.
		if(this.list != null && getAdjustedRowCount() > 0) {
			fireTableRowsDeleted(0, getAdjustedRowCount() - 1);
		}
		
		this.list = list;
		
		if(this.list != null && getAdjustedRowCount() > 0) {
			fireTableRowsInserted(0, getAdjustedRowCount() - 1);
		} else if(this.list != null) {
			// nothing to insert, yet listeners must still hear that the rows changed
			fireTableDataChanged();
		}
	}
	
	protected abstract Object createDefaultEntry();
	
	//
	// Row access and editing
	//
	public int getRowCount() {
		return getAdjustedRowCount();
	}
	
	public Object getRowValue(int index) {
		return getList().get(index);
	}
	
	public void addDefaultEntry() {
		// Appending at list.size() takes the auto-insert row's index, pushing that row down by
		// one.
		insertDefaultEntryAt(getList().size());
	}
	
	public void insertDefaultEntryAt(int index) {
		getList().add(index, createDefaultEntry());		
		fireTableRowsInserted(index, index);
	}
	
	public void addEntry(Object entry)	{
		insertEntryAt(getList().size(), entry);
	}
	
	public void insertEntryAt(int index, Object entry) {
		getList().add(index, entry);
		fireTableRowsInserted(index, index);
	}
	
	public int moveUp(int rowIndex) {
		int newIndex = ListUtil.moveUp(getList(), rowIndex);
		if(newIndex != -1) {
			fireTableDataChanged();
		}
		return newIndex;
	}
	
	public int[] moveUp(int[] rowIndices) {
		int[] newIndices = ListUtil.moveUp(getList(), rowIndices);
		// A null or empty result means nothing moved; otherwise the whole table is reported
		// changed because several row indices may have shifted.
		if(newIndices != null && newIndices.length > 0) {
			fireTableDataChanged();
		}
		return newIndices;
	}
	
	public int moveDown(int rowIndex) {
		int newIndex = ListUtil.moveDown(getList(), rowIndex);
		if(newIndex != -1) {
			fireTableDataChanged();
		}
		return newIndex;
	}
	
	public int[] moveDown(int[] rowIndices)	{
		int[] newIndices = ListUtil.moveDown(getList(), rowIndices);
		if(newIndices != null && newIndices.length > 0) {
			fireTableDataChanged();
		}
		return newIndices;
	}
	
	public int moveToTop(int rowIndex) {
		int newIndex = ListUtil.moveToTop(getList(), rowIndex);
		if(newIndex != -1) {
			fireTableDataChanged();
		}
		return newIndex;
	}
	
	public int[] moveToTop(int[] rowIndices) {
		int[] newIndices = ListUtil.moveToTop(getList(), rowIndices);
		if(newIndices != null && newIndices.length > 0) {
			fireTableDataChanged();
		}
		return newIndices;
	}
	
	public int moveToBottom(int rowIndex) {
		int newIndex = ListUtil.moveToBottom(getList(), rowIndex);
		if(newIndex != -1) {
			fireTableDataChanged();
		}
		return newIndex;
	}
	
	public int[] moveToBottom(int[] rowIndices)	{
		int[] newIndices = ListUtil.moveToBottom(getList(), rowIndices);
		if(newIndices != null && newIndices.length > 0) {
			fireTableDataChanged();
		}
		return newIndices;
	}
	
	public void removeEntryAt(int rowIndex) {
		// Out-of-range indices, including the auto-insert row, are ignored without any event.
		if (rowIndex >= 0 && rowIndex < getList().size()) {
			getList().remove(rowIndex);
	        fireTableRowsDeleted(rowIndex, rowIndex);
		}
	}
	
	public void removeEntriesAt(int[] rowIndices) {
		ListUtil.remove(getList(), rowIndices);
		// Fires even if no index was removed, since the remaining rows' indices may have shifted.
		fireTableDataChanged();
	}
	
	public void removeAll()	{
		int ecnt = getList().size();
		// An empty list fires nothing; the auto-insert row, if on, remains.
		if (ecnt > 0) {
			getList().clear();
			fireTableRowsDeleted(0, ecnt -1);
		}
	}
}
