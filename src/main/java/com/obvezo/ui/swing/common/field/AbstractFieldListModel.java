package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.DataModelProvider;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.FieldSortDirection;
import com.obvezo.framework.common.data.FieldSortMode;
import com.obvezo.ui.common.field.FieldDisplay;
import com.obvezo.ui.common.field.FieldFilterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * Base of the field list models: holds the field names shown and the data model provider,
 * filter, sort order and name style. A new provider or filter rebuilds the contents through
 * refreshContents; a new sort order or name style goes through refreshCurrentContents.
 */
public abstract class AbstractFieldListModel extends AbstractListModel<String> implements FieldListModel {

	private List<String> fieldNames = new ArrayList<String>();
	private DataModelProvider dataModelProvider;
	// Every field passes until a filter is set, so callers can use the filter at once.
	private FieldFilter fieldFilter = FieldFilterFactory.createAllFieldFilter();
	private FieldSortMode fieldSortMode = FieldSortMode.natural;
	private FieldSortDirection fieldSortDirection = FieldSortDirection.ascending;
	private FieldDisplay.NameStyle nameStyle = FieldDisplay.NameStyle.name;

	/**
	 * Rebuilds the contents after the provider or the filter changed.
	 */
	protected abstract void refreshContents();

	/**
	 * Shows the current names again after the sort order or name style changed; here the names
	 * keep their order.
	 */
	protected void refreshCurrentContents() {
		fireContentsChanged(this, 0, fieldNames.size() - 1);
	}

	public int getSize() {
		return fieldNames.size();
	}

	public String getElementAt(int index) {
		return fieldNames.get(index);
	}

	/**
	 * The list held by the model; change it only through the model.
	 */
	public List<String> getFieldNames() {
		return fieldNames;
	}

	/**
	 * The names are copied, and listeners hear one change over the old and new rows.
	 */
	public void setFieldNames(List<String> fieldNames) {
		int oldSize = this.fieldNames.size();
		this.fieldNames = new ArrayList<String>(fieldNames);
		fireContentsChanged(this, 0, Math.max(oldSize, this.fieldNames.size()) - 1);
	}

	public boolean contains(String fieldName) {
		return fieldNames.contains(fieldName);
	}

	public void generateFieldNames(List<String> names) {
		DataModel dataModel = (dataModelProvider != null) ? dataModelProvider.getDataModel() : null;
		if (dataModel != null) {
			Iterator<Field> it = dataModel.fieldIterator(fieldSortMode, fieldSortDirection, false);
			while (it.hasNext()) {
				Field field = it.next();
				if (fieldFilter == null || fieldFilter.include(field)) {
					names.add(field.getFieldName());
				}
			}
		}
	}

	public Field getField(String fieldName) {
		DataModel dataModel = (dataModelProvider != null) ? dataModelProvider.getDataModel() : null;
		return (dataModel != null && fieldName != null) ? dataModel.getField(fieldName) : null;
	}

	public FieldFilter getFieldFilter() {
		return fieldFilter;
	}

	public void setFieldFilter(FieldFilter fieldFilter) {
		this.fieldFilter = fieldFilter;
		refreshContents();
	}

	public DataModelProvider getDataModelProvider() {
		return dataModelProvider;
	}

	public void setDataModelProvider(DataModelProvider dataModelProvider) {
		this.dataModelProvider = dataModelProvider;
		refreshContents();
	}

	public FieldSortMode getFieldSortMode() {
		return fieldSortMode;
	}

	public void setFieldSortMode(FieldSortMode fieldSortMode) {
		if (this.fieldSortMode != fieldSortMode) {
			this.fieldSortMode = fieldSortMode;
			refreshCurrentContents();
		}
	}

	public FieldSortDirection getFieldSortDirection() {
		return fieldSortDirection;
	}

	public void setFieldSortDirection(FieldSortDirection fieldSortDirection) {
		if (this.fieldSortDirection != fieldSortDirection) {
			this.fieldSortDirection = fieldSortDirection;
			refreshCurrentContents();
		}
	}

	public FieldDisplay.NameStyle getNameStyle() {
		return nameStyle;
	}

	/**
	 * Setting the style already in use changes nothing and notifies no one.
	 */
	public void setNameStyle(FieldDisplay.NameStyle nameStyle) {
		if (this.nameStyle != nameStyle) {
			this.nameStyle = nameStyle;
			refreshCurrentContents();
		}
	}
}
