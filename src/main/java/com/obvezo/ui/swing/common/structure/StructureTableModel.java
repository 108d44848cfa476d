/*
 * Combines a Swing TableModel with StructureDisplay, adding list access to the row structures and
 * a designated key attribute column.
 */
package com.obvezo.ui.swing.common.structure;

import com.obvezo.framework.common.core.Structure;
import com.obvezo.ui.common.structure.StructureDisplay;

import java.util.List;

import javax.swing.table.TableModel;

public interface StructureTableModel extends StructureDisplay, TableModel {
	void setStructureList(List<Structure> structureList);
	List<Structure> getStructureList();
	
	void setKeyAttribute(String attrKey);
	String getKeyAttribute();
	boolean isKeyAttributeColumn(int colIndex);
	
	Structure getStructureAt(int row);
}
