package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.data.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Field list model whose names are added and removed one by one. A name is held at most once.
 * refreshContents fills the list with every field of the data model that passes the filter;
 * refreshCurrentContents puts the names held in the current sort order.
 */
public abstract class AbstractMutableFieldListModel extends AbstractFieldListModel implements MutableFieldListModel {

	public void refreshContents() {
		List<String> names = new ArrayList<String>();
		generateFieldNames(names);
		setFieldNames(names);
	}

	/**
	 * Names the data model does not know go last, in their present order.
	 */
	protected void refreshCurrentContents() {
		DataModel dataModel = (getDataModelProvider() != null) ? getDataModelProvider().getDataModel() : null;
		if (dataModel != null) {
			final Map<String, Integer> positions = new HashMap<String, Integer>();
			Iterator<Field> it = dataModel.fieldIterator(getFieldSortMode(), getFieldSortDirection(), false);
			while (it.hasNext()) {
				positions.put(it.next().getFieldName(), positions.size());
			}
			Collections.sort(getFieldNames(), new Comparator<String>() {
				public int compare(String a, String b) {
					return Integer.compare(positions.getOrDefault(a, Integer.MAX_VALUE),
							positions.getOrDefault(b, Integer.MAX_VALUE));
				}
			});
		}
		super.refreshCurrentContents();
	}

	public boolean addElement(String fieldName) {
		return insertElementAt(fieldName, getSize());
	}

	public void addElements(List<String> fieldNames) {
		for (String fieldName : fieldNames) {
			addElement(fieldName);
		}
	}

	/**
	 * A name already held is not inserted again.
	 */
	public boolean insertElementAt(String fieldName, int index) {
		if (contains(fieldName)) {
			return false;
		}
		getFieldNames().add(index, fieldName);
		fireIntervalAdded(this, index, index);
		return true;
	}

	public boolean removeElement(String fieldName) {
		int index = findElementIndex(fieldName);
		if (index < 0) {
			return false;
		}
		removeElementAt(index);
		return true;
	}

	public void removeElements(List<String> fieldNames) {
		for (String fieldName : fieldNames) {
			removeElement(fieldName);
		}
	}

	public void removeElementAt(int index) {
		getFieldNames().remove(index);
		fireIntervalRemoved(this, index, index);
	}

	public void removeAll() {
		int size = getSize();
		if (size > 0) {
			getFieldNames().clear();
			fireIntervalRemoved(this, 0, size - 1);
		}
	}

	public int findElementIndex(String fieldName) {
		return getFieldNames().indexOf(fieldName);
	}
}
