/*
 * Describes a static image control in a UI specification. It declares label alignment, border,
 * image kind and a measure set as properties with defaults, and turns the chosen measures into a
 * sorted list of measurement types. The three nested enumerations supply the allowed values for
 * the enum properties. The constructor registers these descriptors together with the shared
 * resource-lookup ones.
 */
package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.core.property.descriptor.EnumSetProperty;
import com.obvezo.core.util.MeasurementTypeSorter;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.data.MeasurementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StaticImageSpecification extends AbstractUIElement
{
	public static final String LABEL_VERTICAL_ALIGNMENT = "labelVerticalAlignment";
	public static final String LABEL_HORIZONTAL_ALIGNMENT = "labelHorizontalAlignment";
	public static final String BORDER_TYPE = "borderType";
	public static final String IMAGE_TYPE = "imageType";
	public static final String MEASURES = "measures";

	public static class HorizontalAlignment extends CFEnum
	{
		/**
		 * Per-class counter read by the private constructor, so constants get ordinals in
		 * declaration order: LEFT 0, MIDDLE 1, RIGHT 2. Reordering the constants changes their
		 * ordinals.
		 */
		private static int count = 0;

		public static final HorizontalAlignment LEFT = new HorizontalAlignment("left");
		public static final HorizontalAlignment MIDDLE = new HorizontalAlignment("middle");
		public static final HorizontalAlignment RIGHT = new HorizontalAlignment("right");

		/**
		 * Allowed values for the labelHorizontalAlignment property, listed in ordinal order.
		 */
		public static final HorizontalAlignment[] VALUES = { LEFT, MIDDLE, RIGHT };

		private HorizontalAlignment(String name)
		{
			super(count, name);
			count++;
		}

	}

	public static class VerticalAlignment extends CFEnum
	{
		private static int count = 0;

		/**
		 * As in HorizontalAlignment, ordinals follow declaration order: TOP 0, MIDDLE 1, BOTTOM 2.
		 */
		public static final VerticalAlignment TOP = new VerticalAlignment("top");
		public static final VerticalAlignment MIDDLE = new VerticalAlignment("middle");
		public static final VerticalAlignment BOTTOM = new VerticalAlignment("bottom");

		public static final VerticalAlignment[] VALUES = { TOP, MIDDLE, BOTTOM };

		private VerticalAlignment(String name)
		{
			super(count, name);
			count++;
		}

	}

	/**
	 * What kind of image to display in the control.
	 */
	public static class ImageType extends CFEnum
	{
		private static int count = 0;

		public static final ImageType NONE = new ImageType("none");
		public static final ImageType INFORMATION = new ImageType("information");
		/**
		 * Inside ImageType this constant shadows the outer MEASURES string, so a bare MEASURES
		 * here means the enum value.
		 */
		public static final ImageType MEASURES = new ImageType("measures");

		public static final ImageType[] VALUES = { NONE, INFORMATION, MEASURES };

		private ImageType(String name)
		{
			super(count, name);
			count++;
		}
	}

	/**
	 * Defaults apply when the element omits an attribute: label at bottom and middle, no border
	 * and no image, while the measures set may hold any FieldMeasure value.
	 */
	private static final PropertyDescriptor[] PROPERTIES = { new EnumProperty(LABEL_VERTICAL_ALIGNMENT, VerticalAlignment.VALUES, VerticalAlignment.BOTTOM),
		new EnumProperty(LABEL_HORIZONTAL_ALIGNMENT, HorizontalAlignment.VALUES, HorizontalAlignment.MIDDLE),
		new EnumProperty(BORDER_TYPE, UIElementProperties.BorderType.VALUES, UIElementProperties.BorderType.NONE), new EnumProperty(IMAGE_TYPE, ImageType.VALUES, ImageType.NONE),
		new EnumSetProperty(MEASURES, FieldMeasure.VALUES) };

	/**
	 * Create a spec based on the extension element.
	 * 
	 * @param element
	 *            XML element representing the contents of the node.
	 */
	public StaticImageSpecification(SpecificationElement element)
	{
		super(element);
		// The class's own properties are registered before the shared resource-lookup descriptors.
		defineProperties(PROPERTIES);
		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
	}

	/**
	 * Get the measurement type list to apply when filtering fields for the FieldFilter.
	 * 
	 * @return The measurement type list attached to the property.
	 */
	public List<MeasurementType> getMeasurementTypeList()
	{
		// Get measure list
		@SuppressWarnings("unchecked")
		Set<FieldMeasure> measureList = (Set<FieldMeasure>) getProperty("measures");

		// Create measure type list
		List<MeasurementType> measureTypeList = new ArrayList<MeasurementType>();

		// Add measure types to list from list or all if measure list was empty
		for (FieldMeasure measure : measureList)
		{
			// Each selected measure contributes its measurement type, in the set's iteration
			// order.
			measureTypeList.add(measure.getMeasurementType());
		}
		// An empty selection means no restriction, so with no measures chosen all seven types from
		// continuous through unknown are returned.
		if (measureTypeList.size() == 0)
		{
			measureTypeList.add(MeasurementType.continuous);
			measureTypeList.add(MeasurementType.discrete);
			measureTypeList.add(MeasurementType.flag);
			measureTypeList.add(MeasurementType.nominal);
			measureTypeList.add(MeasurementType.ordinal);
			measureTypeList.add(MeasurementType.typeless);
			measureTypeList.add(MeasurementType.unknown);
		}

		// Sorting runs on both paths, so callers get one order whether the types came from the
		// selection or the fallback.
		MeasurementTypeSorter.getInstance().sort(measureTypeList);

		return measureTypeList;
	}
}
