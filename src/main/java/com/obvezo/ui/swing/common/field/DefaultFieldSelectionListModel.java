/*
 * Keeps the selected field names in the base class's field-name list. Every mutator copies the
 * current names into a new LinkedList, edits that copy and hands it back through setFieldNames.
 * The selection getter and setter read and replace that same list.
 */
package com.obvezo.ui.swing.common.field;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The default implementation of FieldSelectionListModel.
 */
public class DefaultFieldSelectionListModel extends AbstractFieldListModel implements FieldSelectionListModel {
	
	protected void refreshContents() {
		this.setFieldNames(getFieldNames());
	}

	public void addFieldName(String fieldName) {
		List<String> names = new LinkedList<String>(getFieldNames());
		names.add(fieldName);
		setFieldNames(names);
	}

	public void addFieldNames(List<String> fieldNames) {
		List<String> names = new LinkedList<String>(getFieldNames());
		names.addAll(fieldNames);
		setFieldNames(names);
	}

	public void removeFieldName(String fieldName) {
		List<String> names = new LinkedList<String>(getFieldNames());
		// Only the first equal entry is removed, so [a, b, a] minus a leaves [b, a];
		// removeFieldNames drops every match.
		names.remove(fieldName);
		setFieldNames(names);
	}

	public void removeFieldNames(List<String> fieldNames) {
		List<String> names = new LinkedList<String>(getFieldNames());
		names.removeAll(fieldNames);
		setFieldNames(names);
	}
	
	public void removeAllFieldNames() {
		setFieldNames(new LinkedList<String>());
	}

	public List<String> getSelectedFields() {
		return new ArrayList<String>(getFieldNames());
	}
	
	public void setSelectedFields(List<String> fields) {
		setFieldNames(fields);
	}
}
