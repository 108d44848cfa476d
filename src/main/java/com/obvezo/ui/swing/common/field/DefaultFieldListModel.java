package com.obvezo.ui.swing.common.field;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every field of the data model that passes the filter, in the current sort order.
 */
public class DefaultFieldListModel extends AbstractFieldListModel {

	protected void refreshContents() {
		List<String> names = new ArrayList<String>();
		generateFieldNames(names);
		setFieldNames(names);
	}

	/**
	 * A new sort order rebuilds the list from the data model.
	 */
	protected void refreshCurrentContents() {
		refreshContents();
	}
}
