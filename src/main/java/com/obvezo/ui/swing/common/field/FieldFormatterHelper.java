package com.obvezo.ui.swing.common.field;

import com.obvezo.core.property.descriptor.DoubleProperty;
import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.common.data.ValidValueDescriptor;
import com.obvezo.framework.common.session.Session;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.InternationalFormatter;
import javax.swing.text.NumberFormatter;

/**
 * FieldFormatterHelper initialises a JFormattedTextField with  
 * an appropriate formatter according to the field's type.
 * 
 *
 */
public class FieldFormatterHelper {
	
	private static FieldFormatterHelper instance;
	
	private FieldFormatterHelper() {
		
	}
	
	/**
	 * Retrieves the singleton instance of FieldFormatterHelper.
	 * 
	 * @return the singleton instance of FieldFormatterHelper.
	 */
	public static FieldFormatterHelper getInstance() {
		if (instance == null) {
			instance = new FieldFormatterHelper();
		}
		
		return instance;
	}
	
	/**
	 * Sets the formatter for a specified field according to the field's type.
	 * 
	 * @param textField - the JFormattedTextField to have a formatter applied to it.
	 * @param field - the field used to determine the appropriate formatter.
	 * @param session - the session to be used within the formatters.
	 * @param applyDefault - if true, the textField value is re-parsed with the new formatter,
	 * falling back to a default value when that fails.
	 */
	public void setFormatterForField(JFormattedTextField textField, Field field, Session session, boolean applyDefault) {
		// Without a session the JVM default locale is used for both numbers and dates.
		Locale locale = session != null ? session.getNumericLocale() : Locale.getDefault();

		// Clear the current value (unless it is to be re-parsed) and formatter before installing the new formatter.
		if (!applyDefault) {
			textField.setValue(null);
		}
		textField.setFormatterFactory(new DefaultFormatterFactory());

		JFormattedTextField.AbstractFormatter formatter;
		
		if (field == null) {
			formatter = null;
		}
		else if (field.getFieldStorage() == StorageType.integer) {
			NumberFormat format = NumberFormat.getIntegerInstance(locale);
			// Grouping is off so 1234 shows as "1234" rather than "1,234", and typed values
			// without separators still parse.
			format.setGroupingUsed(false);
			formatter = new NumberFormatter(format);
			
			if (applyDefault) {
				// The default is 0 unless the range gives an Integer lower bound, in which case it
				// is that minimum; e.g. a range of 5 to 10 gives default 5, minimum 5, maximum 10.
				Integer defaultVal = 0;
				
				if (field.hasValidValueDescriptor()) {
					ValidValueDescriptor valueDesc = field.getValidValueDescriptor();
					
					if (valueDesc.hasRange()) {
						Object minVal = valueDesc.getRangeLowerBound();
						
						// A bound of any other type, or null, is ignored and leaves that side of
						// the range open.
						if (minVal instanceof Integer) {
							defaultVal = (Integer)minVal;
							((InternationalFormatter)formatter).setMinimum(defaultVal);
						}
						
						Object maxVal = valueDesc.getRangeUpperBound();
						
						if (maxVal instanceof Integer) {
							((InternationalFormatter)formatter).setMaximum((Integer)maxVal);
						}
					}
				}
				
				try {
					Object textVal = textField.getValue();
					
					if (textVal == null) {
						textField.setValue(defaultVal);
					}
					else {
						textField.setValue(formatter.stringToValue(textVal.toString()));
					}
				}
				catch (Exception e) {
					textField.setValue(defaultVal);
				}
			}
		}
		else if (field.getFieldStorage() == StorageType.real ) {
			NumberFormat format = NumberFormat.getNumberInstance(locale);
			format.setGroupingUsed(false);
			formatter = new NumberFormatter(format);
			
			if (applyDefault) {
				Double defaultVal = 0.0;
				
				if (field.hasValidValueDescriptor()) {
					ValidValueDescriptor valueDesc = field.getValidValueDescriptor();
					
					if (valueDesc.hasRange()) {
						Object minVal = valueDesc.getRangeLowerBound();
						
						// Only Double bounds are applied; an Integer bound on a real field leaves
						// that side open and the default at 0.0.
						if (minVal instanceof Double) {
							defaultVal = (Double)minVal;
							((InternationalFormatter)formatter).setMinimum(defaultVal);
						}
						
						Object maxVal = valueDesc.getRangeUpperBound();
						
						if (maxVal instanceof Double) {
							((InternationalFormatter)formatter).setMaximum((Double)maxVal);
						}
					}
				}
				
				try {
					Object textVal = textField.getValue();
					if (textVal == null) {
						textField.setValue(defaultVal);
					}
					else {
						textField.setValue(formatter.stringToValue(textVal.toString()));
					}
				}
				catch (Exception e) {
					textField.setValue(defaultVal);
				}
			}
		}
		else if (field.getFieldStorage() == StorageType.date) {
			// Lenient parsing rolls over out-of-range parts, e.g. "2020-13-01" parses as
			// 2021-01-01.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
			
			if (applyDefault) {
				try {
					textField.setValue(dateFormat.parse(textField.getText()));
				}
				catch (Exception e) {
					textField.setValue(new Date());
				}
			}
		}
		else if (field.getFieldStorage() == StorageType.time) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
			
			if (applyDefault) {
				try {
					// Time values are stored as a millisecond long, while the date and timestamp
					// branches store a Date.
					textField.setValue(dateFormat.parse(textField.getText()).getTime());
				}
				catch (Exception e) {
					textField.setValue(new Date().getTime());
				}
			}
		}
		else if (field.getFieldStorage() == StorageType.timestamp) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
			
			if (applyDefault) {
				try {
					textField.setValue(dateFormat.parse(textField.getText()));
				}
				catch (Exception e) {
					textField.setValue(new Date());
				}
			}
		}
		else {
			formatter = null;
		}
		
		// With no formatter the empty DefaultFormatterFactory installed above stays in place.
		if (formatter != null) {
			textField.setFormatterFactory(new DefaultFormatterFactory(formatter));
		}
	}
	
	/**
	 * Determines if a value descriptor has a value type that can be supplied to a formatter.
	 * 
	 * @param desc - the value descriptor of interest.
	 * @return true if the descriptor's value can be supplied to a formatter.
	 */
	public boolean isFormattedProperty(ValueDescriptor desc) {
		// These are the same types that setFormatterForProperty gives a number or date formatter;
		// everything else gets a plain DefaultFormatter.
		return (desc.getValueType() == ValueType.INTEGER || desc.getValueType() == ValueType.DOUBLE ||
				desc.getValueType() == ValueType.DATE || desc.getValueType() == ValueType.TIME ||
				desc.getValueType() == ValueType.TIMESTAMP);
	}
	
	/**
	 * Sets the formatter for a specifed value descriptor according to its value type.
	 * 
	 * @param textField - the JFormattedTextField to have a formatter applied to it.
	 * @param desc - the value descriptor used to determine the appropriate formatter.
	 * @param session - the session to be used within the formatters.
	 */
	public void setFormatterForProperty(JFormattedTextField textField, ValueDescriptor desc, Session session) {
		Locale locale = session != null ? session.getNumericLocale() : Locale.getDefault();
		
		DefaultFormatter formatter;
		
		if (desc.getValueType() == ValueType.INTEGER) {
			// An INTEGER descriptor must be an IntegerProperty or this cast throws
			// ClassCastException; its bounds become the formatter's range.
			IntegerProperty intProperty = (IntegerProperty)desc;
			NumberFormat format = NumberFormat.getIntegerInstance(locale);
			format.setGroupingUsed(false);
			formatter = new NumberFormatter(format);
			((InternationalFormatter)formatter).setMinimum(intProperty.getLowerBound());
			((InternationalFormatter)formatter).setMaximum(intProperty.getUpperBound());
		}
		else if (desc.getValueType() == ValueType.DOUBLE) {
			// A DOUBLE descriptor must be a DoubleProperty or this cast throws ClassCastException.
			DoubleProperty doubleProperty = (DoubleProperty)desc;
			NumberFormat format = NumberFormat.getNumberInstance(locale);
			format.setGroupingUsed(false);
			formatter = new NumberFormatter(format);
			((InternationalFormatter)formatter).setMinimum(doubleProperty.getLowerBound());
			((InternationalFormatter)formatter).setMaximum(doubleProperty.getUpperBound());
		}
		else if (desc.getValueType() == ValueType.DATE) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
		}
		else if (desc.getValueType() == ValueType.TIME) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
		}
		else if (desc.getValueType() == ValueType.TIMESTAMP) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
			dateFormat.setLenient(true);
			formatter = new DateFormatter(dateFormat);
		}
		else {
			formatter = new DefaultFormatter();
			// Overwrite mode off makes typing insert characters instead of replacing them.
			formatter.setOverwriteMode(false);
		}
		
		textField.setFormatterFactory(new DefaultFormatterFactory(formatter));
	}
}
