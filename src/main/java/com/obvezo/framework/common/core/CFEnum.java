package com.obvezo.framework.common.core;

import java.util.List;

/**
 * Base class of typesafe enumeration values: each value has an ordinal and a label. Values compare
 * by identity.
 */
public class CFEnum {

	private final int ordinal;
	private final String label;

	/**
	 * Creates an enumeration value.
	 * 
	 * @param ordinal the position of the value in its enumeration
	 * @param label the label of the value
	 */
	public CFEnum(int ordinal, String label) {
		this.ordinal = ordinal;
		this.label = label;
	}

	/**
	 * gets the label of the value.
	 * 
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * gets the position of the value in its enumeration.
	 * 
	 * @return the ordinal
	 */
	public int ordinal() {
		return ordinal;
	}

	/**
	 * The label is the text form, so valueOf reads back what toString writes.
	 */
	public String toString() {
		return label;
	}

	/**
	 * finds the value with a given label.
	 * 
	 * @param label the label to look for
	 * @param values the values to search
	 * @return the first value with that label, or null if there is none
	 */
	public static CFEnum valueOf(String label, List<CFEnum> values) {
		for (CFEnum value : values) {
			if (value.getLabel().equals(label)) {
				return value;
			}
		}
		return null;
	}
}
