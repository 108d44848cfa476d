package com.obvezo.framework.common.data;

/**
 * Constant order fixes ordinal() and compareTo(), so add new roles at the end if ordinals are
 * stored anywhere. partition is the original multi-way split. split is the binary training/test
 * indicator.
 */
public enum RoleType {
	/**
	 * The field is a regular input (independent, predictor) field.
	 */
	input,
	/**
	 * The field is a regular target (dependent, response, output) field.
	 * In predictive analytics models only have a single target
	 */
	target,
	/**
	 * The field is a both input and target field.
	 */
	both,
	/**
	 * The field defines the original partition/split of a data set into training, testing, and validation records.
	 * In predictive analytics a dataset is not partitioned into multiple partitions. It is split into a training partition and a test partition (see
	 * split)
	 */
	partition,
	/**
	 * The field indicates records that belong in the training or test partition.
	 * A binary split field is also referred to as partition field.
	 */
	split,
	/**
	 * The field specifies the weights for calculating statistics.
	 * Analytics defines individual records by their case identifiers. If the dataset includes observations which represent more than one record, such a
	 * frequency or weight field contains that number of records represented by the given observation.
	 */
	freqWeight,
	/**
	 * No role defined for the field.
	 */
	none,
	
}
