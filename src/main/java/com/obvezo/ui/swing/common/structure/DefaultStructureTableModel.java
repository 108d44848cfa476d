/*
 * Presents a list of Structure rows as a Swing table whose columns are the attributes of one
 * StructureDefinition, with column labels looked up through resource keys once, at construction.
 * Reads and writes go through the list held by the base class. A write replaces the row with the
 * structure returned by changeAttributeValue, and on the auto-insert row it first inserts a
 * default structure. The column of the attribute named by setKeyAttribute is the only one reported
 * as not editable.
 */
package com.obvezo.ui.swing.common.structure;

import com.obvezo.core.property.descriptor.DefaultStructure;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.table.AbstractRowEditableTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultStructureTableModel extends AbstractRowEditableTableModel implements StructureTableModel {	
	private StructureDefinition structureDefinition;
	
	private final String[] columnLabels;
	
	private String keyAttribute;
	/**
	 * Stays -1 until setKeyAttribute runs, so until then no column matches the key index and every
	 * column is editable.
	 */
	private int keyAttributeIndex = -1;
	
	public DefaultStructureTableModel(
		List list, 
		boolean isAutoInsert, 
		String keyPrefix, 
		StructureDefinition sdef, 
		SwingResourceProvider res) 
	{
		super(list, isAutoInsert);
		
		structureDefinition = sdef;
		
		columnLabels = initialseColumns(sdef, res, keyPrefix);
	}
	
	protected String[] initialseColumns(StructureDefinition sdef, SwingResourceProvider res, String keyPrefix) {
		int n = sdef.getAttributeCount();
		String[] labels = new String[n];
		
		// The key list is read by position, so entry i must be the resource key for attribute i.
		List keys = UIUtilities.getInstance().getColumnResourceKeys(keyPrefix, sdef);
		
		for (int i = 0; i < n; ++i) {
			labels[i] = res.getLabel((String)keys.get(i));
		}
		
		return labels;
	}
	
	//
	// AbstractRowEditableTableModel overridables
	//
	protected Object createDefaultEntry() {
		return DefaultStructure.getDefaultStructure(getStructureDefinition());
	}
	
	//
	// StructureTableModel implementation
	//
	public void setStructureList(List<Structure> structureList) {
		// Copies the given structures into the held list instead of adopting the caller's list,
		// then passes that same list to setList so listeners hear that the rows changed.
		getList().clear();
		getList().addAll(structureList);
		setList(getList());			
	}

	public List<Structure> getStructureList(){
		// Builds a new list each time, so adding or removing elements in the result does not
		// change the model's rows; every element must be a Structure or the cast fails.
		List<Structure> structureList = new ArrayList<Structure>(getList().size());
		
		for (Iterator it = getList().iterator(); it.hasNext();) {
			Structure s = (Structure)it.next();
			structureList.add(s);
		}
		return structureList;
	}
	
	public void setKeyAttribute(String attrKey) {
		keyAttribute = attrKey;
		
		// Resolved once here; isKeyAttributeColumn and isCellEditable compare column indices
		// against this stored index.
		keyAttributeIndex = getStructureDefinition().getAttributeIndex(keyAttribute);
	}
	
	public String getKeyAttribute() {
		return keyAttribute;
	}
	
	public boolean isKeyAttributeColumn(int colIndex) {
		return colIndex == keyAttributeIndex;
	}

	
	public Structure getStructureAt(int row) {
		return (Structure)getList().get(row);
	}
	
	public StructureDefinition getStructureDefinition() {
		return structureDefinition;
	}
	
	//
	// TableModel interface implementation
	// 
	public int getColumnCount() {
		return getStructureDefinition().getAttributeCount();
	}
	
	public String getColumnName(int colIndex) {
		return columnLabels[colIndex];
	}
	
	public Class<?> getColumnClass(int colIndex) {		
		return structureDefinition.getAttributeDescriptor(colIndex).getValueClass();
	}
	
	public boolean isCellEditable (int rowIndex, int colIndex) {
		return colIndex != keyAttributeIndex;
	}
	
	public Object getValueAt(int rowIndex, int colIndex) {
		// The auto-insert row at index list.size() has no structure behind it, so all its cells
		// show null.
		if (isAutoInsertRow(rowIndex)) {
			return null;
		} 
		
		Structure s = (Structure)getList().get(rowIndex);
		return s.getAttributeValue(colIndex);
	}
	
	public void setValueAt(Object value, int rowIndex, int colIndex) {
		if (isAutoInsertRow(rowIndex)) {
			// Editing the blank row first adds a default structure at that index so the get below
			// finds it; with 3 structures, editing row 3 grows the list to 4 and then updates the
			// new row 3.
			insertDefaultEntryAt(rowIndex);
		}
		
		Structure s = (Structure)getList().get(rowIndex);
		
		// The structure returned by changeAttributeValue is stored in place of the old one.
		getList().set(rowIndex, s.changeAttributeValue(colIndex, value));
		
		fireTableCellUpdated(rowIndex, colIndex);
	}
}
