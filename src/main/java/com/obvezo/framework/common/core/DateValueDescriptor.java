package com.obvezo.framework.common.core;

import java.text.DateFormat;

/**
 * Descriptor of a date, time or timestamp value.
 */
public interface DateValueDescriptor extends ValueDescriptor {

	/**
	 * gets the format used to read and write the values.
	 * 
	 * @return the date format
	 */
	DateFormat getDateFormat();
}
