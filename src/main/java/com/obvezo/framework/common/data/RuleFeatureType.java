package com.obvezo.framework.common.data;

/**
 * Kind of rule feature a model output field carries.
 */
public enum RuleFeatureType {
	/**
	 * the output stands for a value of a field; see ModelOutputDescriptor.getTargetField and getValue.
	 */
	fieldvalue
}
