package com.obvezo.ui.swing.common.field;

import javax.swing.ComboBoxModel;

/**
 * Combo box model listing the fields of a data model; the selected item may be a name the list
 * does not hold, which is then shown as invalid.
 */
public interface FieldComboBoxModel extends ComboBoxModel<String>, FieldListModel {

	/**
	 * @return true if the value is the name of a field the model lists
	 */
	boolean isValidValue(Object value);
}
