package com.obvezo.core.extension.specification;

import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.property.PropertyDescriptor;
import com.obvezo.core.property.descriptor.BooleanProperty;
import com.obvezo.core.util.MeasurementTypeSorter;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.ui.common.field.FieldFilterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SourceFieldsBrowserSpecification extends AbstractUIElement
{
	public static final String COPY_FIELDS = "copyFields";
	public static final String SHOW_LABEL = "showLabel";
	
	public static final PropertyDescriptor[] PROPERTIES = new PropertyDescriptor[] { 
		new BooleanProperty(COPY_FIELDS, false),new BooleanProperty(SHOW_LABEL, true) };

	/**
	 * Creates an instance of this specification based on the given element.
	 * 
	 * @param element
	 *            The element providing the specification content.
	 */
	public SourceFieldsBrowserSpecification(SpecificationElement element)
	{
		super(element);
		// Shared resource lookup and field selection descriptors are added before this class's own
		// two booleans.
		defineProperties(ResourceLookupProperties.getInstance().getDescriptors());
		defineProperties(FieldSelectionProperties.getInstance().getDescriptors());
		defineProperties(PROPERTIES);
	}

	/**
	 * @return the resource key that provides the pretty name for the control.
	 */
	public String getResourceKey()
	{
		return getStringAttribute("resourceKey");
	}

	/**
	 * Return true if the the pretty name for the control should be displayed,
	 * false if it should not.
	 * 
	 * @return True if the pretty name for the control should be displayed.
	 */
	public boolean isShowLabel()
	{
		return getBooleanAttribute(SHOW_LABEL);
	}

	/**
	 * Return true if the fields within the data object that this panel uses to
	 * populate the fields browser should be copied to the panel.
	 * 
	 * @return True if the fields should be copied, false otherwise.
	 */
	public boolean isCopyFields()
	{
		return getBooleanAttribute(COPY_FIELDS);
	}

	/**
	 * Get the field filter to apply to filter the fields displayed in the field
	 * browser. The filter requires the conjunction of storage and measurement
	 * type.
	 * 
	 * @return The field filter to apply to filter fields displayed in the field
	 *         browser.
	 */
	public FieldFilter getFieldFilter()
	{
		// Neither list is ever empty: each falls back to every known type. So the filter always
		// has storage and measurement values to combine.
		return FieldSelectionProperties.restrictFieldFilter(this, FieldFilterFactory.createStorageMeasureFilter(getStorageTypeList(), getMeasurementTypeList()));
	}

	/**
	 * Get the measurement type list to apply when filtering fields for the
	 * FieldFilter.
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
			measureTypeList.add(measure.getMeasurementType());
		}
		// An empty measures set means no restriction, so all seven measurement types are listed
		// instead.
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

		// Sorting gives callers a fixed order, whatever order the set iterates in.
		MeasurementTypeSorter.getInstance().sort(measureTypeList);

		return measureTypeList;
	}

	/**
	 * Get the storage type list to apply when filtering fields for the
	 * FieldFilter.
	 * 
	 * @return The storage type list attached to the property.
	 */
	public List<StorageType> getStorageTypeList()
	{
		// Get the storage type list
		@SuppressWarnings("unchecked")
		Set<FieldStorage> storageList = (Set<FieldStorage>) getProperty("storage");

		// Create the storage type list
		List<StorageType> storageTypeList = new ArrayList<StorageType>();

		// Add storage types to list from list or all if storage list was empty
		for (FieldStorage storage : storageList)
		{
			storageTypeList.add(storage.getStorage());
		}
		// An empty storage set means no restriction, so all seven storage types are listed. This
		// list is not sorted: it keeps the set's iteration order or the fixed fallback order.
		if (storageTypeList.size() == 0)
		{
			storageTypeList.add(StorageType.date);
			storageTypeList.add(StorageType.integer);
			storageTypeList.add(StorageType.real);
			storageTypeList.add(StorageType.string);
			storageTypeList.add(StorageType.time);
			storageTypeList.add(StorageType.timestamp);
			storageTypeList.add(StorageType.unknown);
		}

		return storageTypeList;
	}
}
