package com.obvezo.ui.swing.common.field;

/**
 * Tells whether a value (a field name) is already selected, so choosers can mark or skip it.
 */
public interface SelectionProvider {

	boolean isValueSelected(Object value);
}
