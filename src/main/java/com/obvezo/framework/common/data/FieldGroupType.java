package com.obvezo.framework.common.data;

/**
 * The plain fieldGroup constant stands for an undefined group type.
 */
public enum FieldGroupType {
	/**
	 * undefined field group.
	 */
	fieldGroup,

	/**
	 * multi-category set of fields
	 */
	multiCategorySet,

	/**
	 * multi-dichotomy set of fields
	 */
	multiDichotomySet;
}
