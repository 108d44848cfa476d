package com.obvezo.core.util;

import com.obvezo.framework.common.data.MeasurementType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts measurement types in the order the field choosers show them: the categorical types flag,
 * nominal and ordinal first, then continuous and discrete, then typeless and unknown.
 */
public class MeasurementTypeSorter
{
	private static final List<MeasurementType> ORDER = Arrays.asList(
		MeasurementType.flag,
		MeasurementType.nominal,
		MeasurementType.ordinal,
		MeasurementType.continuous,
		MeasurementType.discrete,
		MeasurementType.typeless,
		MeasurementType.unknown);

	private static MeasurementTypeSorter instance;

	private final Comparator<MeasurementType> comparator = new Comparator<MeasurementType>()
	{
		public int compare(MeasurementType first, MeasurementType second)
		{
			return ORDER.indexOf(first) - ORDER.indexOf(second);
		}
	};

	private MeasurementTypeSorter()
	{
	}

	public static MeasurementTypeSorter getInstance()
	{
		if (instance == null)
		{
			instance = new MeasurementTypeSorter();
		}
		return instance;
	}

	/**
	 * Sorts the list in place.
	 */
	public void sort(List<MeasurementType> types)
	{
		Collections.sort(types, comparator);
	}
}
