package com.obvezo.framework.common.data;

/**
 * Interface for metadata for a group in a data model.
 * 
 */
public interface FieldGroup {

	/**
	 * gets the name of field group. This is the same name as the primary field.
	 * 
	 * @return the name of the field group.
	 */
	String getFieldGroupName();

	/**
	 * gets the label of field group. This is the same label as the primary field.
	 * 
	 * @return the label of the field group, can be null if no label is defined.
	 */
	String getFieldGroupLabel();

	/**
	 * gets the group's type.
	 * 
	 * @return the group's type.
	 */
	FieldGroupType getFieldGroupType();

	/**
	 * convenience for comparing if this field group is a multiple dichotomy set.
	 * 
	 * @return true, if this group is a multiple dichotomy set
	 */
	boolean isFieldGroupMultiDichotomy();

	/**
	 * convenience for comparing if this field group is a multiple category set.
	 * 
	 * @return true, if this group is a multiple category set
	 */
	boolean isFieldGroupMultiCategory();

	/**
	 * gets the counted value representing a dichotomized value.
	 * 
	 * @return the counted value.
	 */
	String getCountedValue();

	/**
	 * gets the number of fields in the group.
	 * 
	 * @return the number of fields in the group.
	 */
	int getFieldCount();

	/**
	 * gets the field name for the field with the given index in the group
	 * 
	 * @param index
	 *            the index of the field requested.
	 * @return the name of that field
	 */
	String getFieldName(int index);
}
