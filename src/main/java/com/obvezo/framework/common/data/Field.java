package com.obvezo.framework.common.data;

import java.util.Iterator;

/**
 * Interface for metadata for a field in a data model. 
 * 
 */
public interface Field {

	/**
	 * gets the name of the field
	 * 
	 * @return the name of the field
	 */
	String getFieldName();

	/**
	 * gets the label for the field
	 * 
	 * @return the label for the field - can be null if no label defined.
	 */
	String getFieldLabel();

	/**
	 * gets the measurement type of the field
	 * 
	 * @return the measurement type of the field
	 */
	MeasurementType getFieldMeasurement();

	/**
	 * gets the storage of the field
	 * 
	 * @return the storage type of the field.
	 */
	StorageType getFieldStorage();

	/**
	 * gets the role of the field
	 * 
	 * @return the role of the field
	 */
	RoleType getFieldRole();

	/**
	 * indicates if a given value is a valid value for the field.
	 * 
	 * @param value
	 *            the value to check
	 * @return true - value is a valid value, false otherwise
	 */
	boolean isValidValue(Object value);

	/**
	 * indicates if the field has a valid value descriptor.
	 * 
	 * @return true - this field has a valid value descriptor, false otherwise
	 */
	boolean hasValidValueDescriptor();

	/**
	 * gets the valid value descriptor of the field.
	 * 
	 * @return This will be null if the field does not have a valid value descriptor
	 */
	ValidValueDescriptor getValidValueDescriptor();

	/**
	 * indicates if a given value is a missing value of the field.
	 * 
	 * @param value
	 *            the value to check
	 * @return true - value is a missing value, false otherwise
	 */
	boolean isMissingValue(Object value);

	/**
	 * indicates if the field has a missing value descriptor.
	 * 
	 * @return true - this field has a missing value descriptor, false otherwise
	 */
	boolean hasMissingValueDescriptor();

	/**
	 * gets the missing value descriptor of the field.
	 * 
	 * @return This will be null if the field does not have a missing value descriptor
	 */
	MissingValueDescriptor getMissingValueDescriptor();

	/**
	 * indicates if the field is an unordered set.
	 * 
	 * @return true - field is an unordered set, false otherwise
	 */
	boolean isMeasureUnorderedSet();

	/**
	 * indicates if the field is an ordered set.
	 * 
	 * @return true - field is an ordered set, false otherwise
	 */
	boolean isMeasureOrderedSet();

	/**
	 * indicates if the field is a flag.
	 * 
	 * @return true - field is a flag, false otherwise
	 */
	boolean isMeasureFlag();

	/**
	 * indicates if the field is a continuous.
	 * 
	 * @return true - field is an continuous, false otherwise
	 */
	boolean isMeasureContinuous();

	/**
	 * indicates if the field is a discrete.
	 * 
	 * @return true - field is a discrete, false otherwise
	 */
	boolean isMeasureDiscrete();

	/**
	 * indicates if the field is a storage integer.
	 * 
	 * @return true - field is an storage integer, false otherwise
	 */
	boolean isStorageInteger();

	/**
	 * indicates if the field is a storage decimal.
	 * 
	 * @return true - field is an storage decimal, false otherwise
	 */
	boolean isStorageDecimal();

	/**
	 * indicates if the field is a storage string.
	 * 
	 * @return true - field is an storage string, false otherwise
	 */
	boolean isStorageString();

	/**
	 * indicates if the field is a storage date time.
	 * 
	 * @return true - field is an storage date time, false otherwise
	 */
	boolean isStorageDateTime();

	/**
	 * gets an iterator of all defined value labels, maybe null or empty if the field has no value labels.
	 * 
	 * @return iterator of all defined value labels or null
	 */
	Iterator<Object> getValueLabelKeys();

	/**
	 * gets the value label of the given value, maybe null if the field has no value label for the given value.
	 * 
	 * @param value
	 *            the value to get the label for.
	 * @return the value label or null if there is none.
	 */
	String getValueLabel(Object value);

	/**
	 * gets the string length of the field. Only applicable if the storage type is String.
	 * 
	 * @return the string length or 0 for other storage type.
	 */
	int getStringLength();

	/**
	 * indicates if this field is a model output.
	 * 
	 * @return true - this field is a model output, false otherwise.
	 */
	boolean isModelOutputField();

	/**
	 * gets the descriptor for the model output.
	 * 
	 * @return The model output descriptor if this field is a model output, otherwise null.
	 */
	ModelOutputDescriptor getModelOutputDescriptor();
}
