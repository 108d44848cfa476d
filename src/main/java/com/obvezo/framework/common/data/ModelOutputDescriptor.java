package com.obvezo.framework.common.data;

public interface ModelOutputDescriptor {
	/**
	 * Shared string constants for implementers. This interface does not tie them to any particular
	 * getter.
	 */
	public static final String X = "X";
	public static final String Y = "Y";
	public static final String RAW = "RAW";
	public static final String ADJUSTED = "ADJUSTED";

	ModelOutputRole getModelOutputRole();

	RuleFeatureType getRuleFeatureType();
	
	/**
	 * For Rulefeature type fieldvalue, this returns the corresponding field name else null.
	 * @return target field
	 */
	String getTargetField();
	
	/**
	 * For RuleFeatureType fieldvalue, this returns the underlying field value else null.
	 * @return target value
	 */
	Object getValue();
	
	String getGroupID();
	
	String getTag();
}
