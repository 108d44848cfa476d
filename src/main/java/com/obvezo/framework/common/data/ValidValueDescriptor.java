package com.obvezo.framework.common.data;

import java.util.List;

/**
 * 
 * Interface for a valid value descriptor.
 * 
 * 
 */
public interface ValidValueDescriptor {

	/**
	 * Gets the number of values.
	 * 
	 * @return The number of values.
	 */
	int getValueCount();

	/**
	 * Gets the value set of the valid value descriptor.
	 * 
	 * @return valid list of values. If this list is empty (i.e. when the descriptor is based on flags or a range) or the list is null (which happens if a
	 *         descriptor is a range) the descriptor is always valid.
	 */
	List<Object> getValues();

	/**
	 * Gets the mapped flag false value.
	 * 
	 * @return the flag false value or null when no mapped
	 */
	Object getFlagFalse();

	/**
	 * Gets the mapped flag true value.
	 * 
	 * @return the flag true value or null when no mapped
	 */
	Object getFlagTrue();

	/**
	 * indicates if a range of values applies.
	 * 
	 * @return true - a range applies, false otherwise
	 */
	boolean hasRange();

	/**
	 * gets the lower bound of the valid range.
	 * 
	 * @return the lower bound. May be INF if unbound
	 */
	Object getRangeLowerBound();

	/**
	 * gets the upper bound of the valid range.
	 * 
	 * @return the upper bound. May be INF if unbound
	 */
	Object getRangeUpperBound();
}
