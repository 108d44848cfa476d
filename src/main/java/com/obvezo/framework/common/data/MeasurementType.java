package com.obvezo.framework.common.data;

/**
 * Measurement level of a field. The constant names are lowercase; name() is the text form.
 */
public enum MeasurementType {
	unknown,
	continuous,
	flag,
	nominal,
	ordinal,
	discrete,
	typeless
}
