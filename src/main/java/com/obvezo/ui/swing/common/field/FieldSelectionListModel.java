package com.obvezo.ui.swing.common.field;

import java.util.List;

/**
 * Field list model holding the fields a user has chosen, in the order chosen.
 */
public interface FieldSelectionListModel extends FieldListModel {

	void addFieldName(String fieldName);

	void addFieldNames(List<String> fieldNames);

	void removeFieldName(String fieldName);

	void removeFieldNames(List<String> fieldNames);

	void removeAllFieldNames();

	List<String> getSelectedFields();

	void setSelectedFields(List<String> fields);

	boolean contains(String fieldName);
}
