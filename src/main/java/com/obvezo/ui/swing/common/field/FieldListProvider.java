package com.obvezo.ui.swing.common.field;

/**
 * Something that shows its fields in a FieldList, so the list can take part in field transfers.
 */
public interface FieldListProvider {

	FieldList getFieldList();
}
