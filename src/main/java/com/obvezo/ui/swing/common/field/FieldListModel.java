package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.FieldSortDirection;
import com.obvezo.framework.common.data.FieldSortMode;
import com.obvezo.ui.common.field.FieldDisplay;

import javax.swing.ListModel;

/**
 * List model of field names drawn from a data model, with the filter, sort order and name style
 * that decide which fields are listed and how they are shown.
 */
public interface FieldListModel extends ListModel<String> {

	/**
	 * The field of the data model with this name, or null when there is none.
	 */
	Field getField(String fieldName);

	FieldFilter getFieldFilter();

	void setFieldFilter(FieldFilter fieldFilter);

	DataModelProvider getDataModelProvider();

	void setDataModelProvider(DataModelProvider dataModelProvider);

	FieldSortMode getFieldSortMode();

	void setFieldSortMode(FieldSortMode fieldSortMode);

	FieldSortDirection getFieldSortDirection();

	void setFieldSortDirection(FieldSortDirection fieldSortDirection);

	FieldDisplay.NameStyle getNameStyle();

	void setNameStyle(FieldDisplay.NameStyle nameStyle);
}
