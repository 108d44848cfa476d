/*
 * Kinds of value a model output field can carry, from predictions and probabilities to warnings.
 */
package com.obvezo.framework.common.data;

public enum ModelOutputRole {
	unknown,
	predictedValue,
	predictedDisplayValue,
	probability,
	residual,
	standardError,
	clusterId,
	clusterAffinity,
	entityId,
	entityAffinity,
	upperConfidenceLimit,
	lowerConfidenceLimit,
	propensity,
	warning,
	ruleValue
}
