/*
 * Fixed set of seven measurement levels, each wrapping one MeasurementType constant and labelled
 * with its name(). Static initialisers run in declaration order, so a shared counter gives each
 * constant its ordinal.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.data.MeasurementType;

/**
 * Typesafe enum for the measurement levels named in field filters ("measures" attributes).
 * Labels are the measurement type names.
 */
public class FieldMeasure extends CFEnum
{
	/**
	 * Must stay above the constants: static fields initialise top to bottom, so it is 0 when
	 * UNKNOWN is built, giving ordinals UNKNOWN 0 through TYPELESS 6.
	 */
	private static int count = 0;

	public static final FieldMeasure UNKNOWN = new FieldMeasure(MeasurementType.unknown);
	public static final FieldMeasure CONTINUOUS = new FieldMeasure(MeasurementType.continuous);
	public static final FieldMeasure FLAG = new FieldMeasure(MeasurementType.flag);
	public static final FieldMeasure NOMINAL = new FieldMeasure(MeasurementType.nominal);
	public static final FieldMeasure ORDINAL = new FieldMeasure(MeasurementType.ordinal);
	public static final FieldMeasure DISCRETE = new FieldMeasure(MeasurementType.discrete);
	public static final FieldMeasure TYPELESS = new FieldMeasure(MeasurementType.typeless);
	/**
	 * Lists the constants in ordinal order, so VALUES[i] has ordinal i; declared after them, since
	 * earlier it would hold nulls.
	 */
	public static final FieldMeasure[] VALUES = { UNKNOWN, CONTINUOUS, FLAG, NOMINAL, ORDINAL, DISCRETE, TYPELESS };

	private final MeasurementType measurementType;

	private FieldMeasure(MeasurementType measurementType)
	{
		super(count, measurementType.name());
		this.measurementType = measurementType;
		// Incremented after super has used it, so the next constant built gets the following
		// ordinal.
		count++;
	}

	public MeasurementType getMeasurementType()
	{
		return measurementType;
	}
}
