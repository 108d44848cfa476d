package com.obvezo.framework.common.data;

import java.util.List;

/**
 * Describes which values of a field count as missing. The host implements it.
 */
public interface MissingValueDescriptor {

	/**
	 * indicates if null (system missing) counts as missing.
	 * 
	 * @return true - null is missing, false otherwise
	 */
	boolean isNullIncluded();

	/**
	 * indicates if blank strings count as missing.
	 * 
	 * @return true - whitespace is missing, false otherwise
	 */
	boolean isWhitespaceIncluded();

	/**
	 * indicates if a range of missing values is defined.
	 * 
	 * @return true - a range is defined, false otherwise
	 */
	boolean hasRange();

	/**
	 * gets the lower bound of the missing range.
	 * 
	 * @return the lower bound, or null if there is no range
	 */
	Object getRangeLowerBound();

	/**
	 * gets the upper bound of the missing range.
	 * 
	 * @return the upper bound, or null if there is no range
	 */
	Object getRangeUpperBound();

	/**
	 * gets the discrete missing values.
	 * 
	 * @return the missing values, possibly empty
	 */
	List<Object> getValues();
}
